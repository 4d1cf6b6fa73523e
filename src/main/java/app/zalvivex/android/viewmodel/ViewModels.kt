/*
 * View models that only hold their repository, some also taking the Application through
 * AndroidViewModel, and PaymentsViewModel, whose repository and LiveData are set after creation.
 */
package app.zalvivex.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.zalvivex.android.repository.*

class SplashViewModel(val repository: SplashRepository, application: Application) : AndroidViewModel(application)
class MyAppsViewModel(val repository: MyAppsRepository) : ViewModel()
/**
 * An AndroidViewModel, so it is made with the Application as well as the repository.
 */
class LoginViewModel(val repository: LoginRepository, application: Application) : AndroidViewModel(application)
class ForgotPasswordViewModel(val repository: ForgotPasswordRepository) : ViewModel()
class ProfileViewModel(val repository: ProfileRepository) : ViewModel()
class DetailsViewModel(val repository: DetailsRepository) : ViewModel()
class WebviewViewModel(val repository: WebviewRepository) : ViewModel()
class CustomSearchViewModel(val repository: CustomSearchRepository) : ViewModel()
class CategoryViewModel(val repository: CategoryRepository) : ViewModel()
class ProductCategoryViewModel(val repository: ProductCategoryRepository) : ViewModel()
class BillingViewModel(val repository: BillingRepository) : ViewModel()
class CartViewModel(val repository: CartRepository) : ViewModel()
class ApplyCouponViewModel(val repository: ApplyCouponRepository) : ViewModel()
class RewardsViewModel(val repository: RewardsRepository) : ViewModel()
class AddressViewModel(val repository: AddressRepository) : ViewModel()
class MyOrdersViewModel(val repository: MyOrdersRepository) : ViewModel()
/**
 * Uses the same repository type as ProductListViewModel.
 */
class ProductSearchViewModel(val repository: ProductListRepository) : ViewModel()
class BookmarkViewModel(val repository: BookmarkRepository) : ViewModel()

/**
 * Takes no constructor arguments; its fields are assigned after creation.
 */
class PaymentsViewModel : ViewModel() {
    // Reading any of these lateinit fields before it is set throws
    // UninitializedPropertyAccessException.
    lateinit var repository: PaymentsRepository
    lateinit var paymentList: MutableLiveData<Any>
    lateinit var deletePayment: MutableLiveData<Any>
    lateinit var setDefaultPayment: MutableLiveData<Any>
    lateinit var addNewCard: MutableLiveData<Any>
}
