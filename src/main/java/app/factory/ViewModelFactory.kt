/*
 * Builds each screen's ViewModel from one repository and an optional Application given at
 * construction. ViewModelProvider calls create with the requested class. The when-expression tests
 * the known classes in order, and the first matching branch casts the shared repository to the
 * concrete repository type that ViewModel takes. A factory therefore serves only the ViewModel
 * whose repository it was built with; any other request fails with a ClassCastException when the
 * instance is created.
 */
package app.factory

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.zalvivex.android.repository.ApplyCouponRepository
import app.zalvivex.android.repository.BaseRepository
import app.zalvivex.android.repository.BillingRepository
import app.zalvivex.android.repository.BookmarkRepository
import app.zalvivex.android.repository.CartRepository
import app.zalvivex.android.repository.CategoryRepository
import app.zalvivex.android.repository.CustomPageRepository
import app.zalvivex.android.repository.CustomSearchRepository
import app.zalvivex.android.repository.DefaultErrorRepository
import app.zalvivex.android.repository.DetailsRepository
import app.zalvivex.android.repository.FieldEditorRepository
import app.zalvivex.android.repository.ForgotPasswordRepository
import app.zalvivex.android.repository.HomeRepository
import app.zalvivex.android.repository.LoginRepository
import app.zalvivex.android.repository.MenuRepository
import app.zalvivex.android.repository.MyAppsRepository
import app.zalvivex.android.repository.MyOrdersRepository
import app.zalvivex.android.repository.PageListRepository
import app.zalvivex.android.repository.PaymentsRepository
import app.zalvivex.android.repository.PostListRepository
import app.zalvivex.android.repository.ProductCategoryRepository
import app.zalvivex.android.repository.ProductDetailsRepository
import app.zalvivex.android.repository.ProductListRepository
import app.zalvivex.android.repository.ProfileRepository
import app.zalvivex.android.repository.ReviewsRepository
import app.zalvivex.android.repository.RewardsRepository
import app.zalvivex.android.repository.ShippingRepository
import app.zalvivex.android.repository.SplashRepository
import app.zalvivex.android.repository.WebviewRepository
import app.zalvivex.android.repository.AddressRepository
import app.zalvivex.android.repository.AdditionalFieldRepository
import app.zalvivex.android.repository.SettingsRepository
import app.zalvivex.android.viewmodel.AdditionalFieldViewModel
import app.zalvivex.android.viewmodel.AddressViewModel
import app.zalvivex.android.viewmodel.ApplyCouponViewModel
import app.zalvivex.android.viewmodel.BillingViewModel
import app.zalvivex.android.viewmodel.BookmarkViewModel
import app.zalvivex.android.viewmodel.CartViewModel
import app.zalvivex.android.viewmodel.CategoryViewModel
import app.zalvivex.android.viewmodel.CustomPageListViewModel
import app.zalvivex.android.viewmodel.CustomSearchViewModel
import app.zalvivex.android.viewmodel.DefaultErrorViewModel
import app.zalvivex.android.viewmodel.DetailsViewModel
import app.zalvivex.android.viewmodel.FieldEditorViewModel
import app.zalvivex.android.viewmodel.ForgotPasswordViewModel
import app.zalvivex.android.viewmodel.HomeViewModel
import app.zalvivex.android.viewmodel.LoginViewModel
import app.zalvivex.android.viewmodel.MenuViewModel
import app.zalvivex.android.viewmodel.MyAppsViewModel
import app.zalvivex.android.viewmodel.MyOrdersViewModel
import app.zalvivex.android.viewmodel.PageListViewModel
import app.zalvivex.android.viewmodel.PaymentsViewModel
import app.zalvivex.android.viewmodel.PostListViewModel
import app.zalvivex.android.viewmodel.ProductCategoryViewModel
import app.zalvivex.android.viewmodel.ProductDetailsViewModel
import app.zalvivex.android.viewmodel.ProductListViewModel
import app.zalvivex.android.viewmodel.ProductSearchViewModel
import app.zalvivex.android.viewmodel.ProfileViewModel
import app.zalvivex.android.viewmodel.ReviewsViewModel
import app.zalvivex.android.viewmodel.RewardsViewModel
import app.zalvivex.android.viewmodel.SettingsViewModel
import app.zalvivex.android.viewmodel.ShippingViewModel
import app.zalvivex.android.viewmodel.SplashViewModel
import app.zalvivex.android.viewmodel.WebviewViewModel

/**
 * The repository is typed as the common base and narrowed in each branch. Application is nullable
 * because only the SplashViewModel, LoginViewModel and DefaultErrorViewModel branches read it.
 * Those branches unwrap it with !!, so building one of them with a null application throws
 * NullPointerException.
 */
class ViewModelFactory(private val repository: BaseRepository, private val application: Application?) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * Builds a new instance on every call, and ViewModelProvider decides whether to reuse a stored
     * one. The trailing as T casts are unchecked, so the result is right only if each branch
     * builds the class it tests for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass equals the listed class or is a supertype of
        // it. If ViewModels share a base class, a request for that base class is served by the
        // first matching branch, so branch order matters.
        return when {
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> {
                // Needs both a SplashRepository and a non-null Application; with a null
                // application the !! throws before the ViewModel is constructed.
                SplashViewModel(repository as SplashRepository, application!!) as T
            }
            modelClass.isAssignableFrom(MyAppsViewModel::class.java) -> {
                MyAppsViewModel(repository as MyAppsRepository) as T
            }
            modelClass.isAssignableFrom(MenuViewModel::class.java) -> {
                MenuViewModel(repository as MenuRepository) as T
            }
            modelClass.isAssignableFrom(PageListViewModel::class.java) -> {
                PageListViewModel(repository as PageListRepository) as T
            }
            modelClass.isAssignableFrom(PostListViewModel::class.java) -> {
                PostListViewModel(repository as PostListRepository) as T
            }
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                // Has the same Application requirement as the splash branch, so a factory holding
                // a LoginRepository but no Application fails here.
                LoginViewModel(repository as LoginRepository,application!!) as T
            }
            modelClass.isAssignableFrom(ForgotPasswordViewModel::class.java) -> {
                ForgotPasswordViewModel(repository as ForgotPasswordRepository) as T
            }
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> {
                ProfileViewModel(repository as ProfileRepository) as T
            }
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> {
                SettingsViewModel(repository as SettingsRepository) as T
            }
            modelClass.isAssignableFrom(DetailsViewModel::class.java) -> {
                DetailsViewModel(repository as DetailsRepository) as T
            }
            modelClass.isAssignableFrom(WebviewViewModel::class.java) -> {
                WebviewViewModel(repository as WebviewRepository) as T
            }
            modelClass.isAssignableFrom(CustomPageListViewModel::class.java) -> {
               // The names differ here: CustomPageListViewModel takes a CustomPageRepository, so
               // that is the repository type the factory must hold for this screen.
               CustomPageListViewModel(repository as CustomPageRepository) as T
            }
            modelClass.isAssignableFrom(CustomSearchViewModel::class.java) -> {
                CustomSearchViewModel(repository as CustomSearchRepository) as T
            }
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                HomeViewModel(repository as HomeRepository) as T
            }
            modelClass.isAssignableFrom(CategoryViewModel::class.java) -> {
                CategoryViewModel(repository as CategoryRepository) as T
            }
            modelClass.isAssignableFrom(ProductDetailsViewModel::class.java) -> {
                ProductDetailsViewModel(repository as ProductDetailsRepository) as T
            }
            modelClass.isAssignableFrom(ProductListViewModel::class.java) -> {
                ProductListViewModel(repository as ProductListRepository) as T
            }
            modelClass.isAssignableFrom(ProductCategoryViewModel::class.java) -> {
                ProductCategoryViewModel(repository as ProductCategoryRepository) as T
            }
            modelClass.isAssignableFrom(ReviewsViewModel::class.java) -> {
                ReviewsViewModel(repository as ReviewsRepository) as T
            }
            modelClass.isAssignableFrom(BillingViewModel::class.java) -> {
                BillingViewModel(repository as BillingRepository) as T
            }
            modelClass.isAssignableFrom(ShippingViewModel::class.java) -> {
                ShippingViewModel(repository as ShippingRepository) as T
            }
            modelClass.isAssignableFrom(CartViewModel::class.java) -> {
                CartViewModel(repository as CartRepository) as T
            }
            modelClass.isAssignableFrom(ApplyCouponViewModel::class.java) -> {
                ApplyCouponViewModel(repository as ApplyCouponRepository) as T
            }
            modelClass.isAssignableFrom(RewardsViewModel::class.java) -> {
                RewardsViewModel(repository as RewardsRepository) as T
            }
            modelClass.isAssignableFrom(FieldEditorViewModel::class.java) -> {
                FieldEditorViewModel(repository as FieldEditorRepository) as T
            }
            modelClass.isAssignableFrom(AddressViewModel::class.java) -> {
                AddressViewModel(repository as AddressRepository) as T
            }
            modelClass.isAssignableFrom(AdditionalFieldViewModel::class.java) -> {
                AdditionalFieldViewModel(repository as AdditionalFieldRepository) as T
            }

            // PaymentsViewModel is built with its no-argument constructor. Instead of receiving
            // the repository as an argument, it has the repository and its four observable fields
            // set inside apply after construction.
            modelClass.isAssignableFrom(PaymentsViewModel::class.java) -> {
                val paymentsRepository = repository as PaymentsRepository
                PaymentsViewModel().apply {
                    // Inside apply, repository resolves to the ViewModel's own property, which
                    // shadows the factory's field. That is why the cast value is captured in
                    // paymentsRepository before the block starts.
                    repository = paymentsRepository
                    // Each of the four fields gets its own MutableLiveData, created with no
                    // initial value, so observers receive nothing until a value is set on it.
                    paymentList = MutableLiveData()
                    deletePayment = MutableLiveData()
                    setDefaultPayment = MutableLiveData()
                    addNewCard = MutableLiveData()
                }
                as T
            }
            modelClass.isAssignableFrom(MyOrdersViewModel::class.java) -> {
                MyOrdersViewModel(repository as MyOrdersRepository) as T
            }
            modelClass.isAssignableFrom(ProductSearchViewModel::class.java) -> {
                // ProductSearchViewModel uses ProductListRepository rather than a search-specific
                // repository, so the factory for the search screen must be built with that type.
                ProductSearchViewModel(repository as ProductListRepository) as T
            }
            modelClass.isAssignableFrom(DefaultErrorViewModel::class.java) -> {
                // This is the third branch that dereferences application with !!, so a null
                // application fails here as well.
                DefaultErrorViewModel(repository as DefaultErrorRepository,application!!) as T
            }
            modelClass.isAssignableFrom(BookmarkViewModel::class.java) -> {
                BookmarkViewModel(repository as BookmarkRepository) as T
            }
            else -> {
                // Reached for any class not listed above. A new ViewModel needs its own branch
                // here and a matching repository passed to the constructor.
                throw IllegalArgumentException("------ViewModel Class not found!")
            }
        }
    }
}
