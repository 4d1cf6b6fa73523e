package app.zalvivex.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.zalvivex.android.repository.*

class SplashViewModel(val repository: SplashRepository, application: Application) : AndroidViewModel(application)
class MyAppsViewModel(val repository: MyAppsRepository) : ViewModel()
class MenuViewModel(val repository: MenuRepository) : ViewModel()
class PostListViewModel(val repository: PostListRepository) : ViewModel()
class LoginViewModel(val repository: LoginRepository, application: Application) : AndroidViewModel(application)
class ForgotPasswordViewModel(val repository: ForgotPasswordRepository) : ViewModel()
class ProfileViewModel(val repository: ProfileRepository) : ViewModel()
class SettingsViewModel(val repository: SettingsRepository) : ViewModel()
class DetailsViewModel(val repository: DetailsRepository) : ViewModel()
class WebviewViewModel(val repository: WebviewRepository) : ViewModel()
class CustomSearchViewModel(val repository: CustomSearchRepository) : ViewModel()
class HomeViewModel(val repository: HomeRepository) : ViewModel()
class CategoryViewModel(val repository: CategoryRepository) : ViewModel()
class ProductDetailsViewModel(val repository: ProductDetailsRepository) : ViewModel()
class ProductListViewModel(val repository: ProductListRepository) : ViewModel()
class ProductCategoryViewModel(val repository: ProductCategoryRepository) : ViewModel()
class ReviewsViewModel(val repository: ReviewsRepository) : ViewModel()
class BillingViewModel(val repository: BillingRepository) : ViewModel()
class CartViewModel(val repository: CartRepository) : ViewModel()
class ApplyCouponViewModel(val repository: ApplyCouponRepository) : ViewModel()
class RewardsViewModel(val repository: RewardsRepository) : ViewModel()
class AddressViewModel(val repository: AddressRepository) : ViewModel()
class AdditionalFieldViewModel(val repository: AdditionalFieldRepository) : ViewModel()
class MyOrdersViewModel(val repository: MyOrdersRepository) : ViewModel()
class ProductSearchViewModel(val repository: ProductListRepository) : ViewModel()
class DefaultErrorViewModel(val repository: DefaultErrorRepository, application: Application) : AndroidViewModel(application)
class BookmarkViewModel(val repository: BookmarkRepository) : ViewModel()

class PaymentsViewModel : ViewModel() {
    lateinit var repository: PaymentsRepository
    lateinit var paymentList: MutableLiveData<Any>
    lateinit var deletePayment: MutableLiveData<Any>
    lateinit var setDefaultPayment: MutableLiveData<Any>
    lateinit var addNewCard: MutableLiveData<Any>
}
