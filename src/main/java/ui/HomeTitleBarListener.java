/*
 * HomeFragment's title bar listener. On a right button click it gets the fragment's
 * NavigationController, creating it on first use, and navigates by screen name. The button type is
 * looked up by ordinal in two switch-map tables, one after the other. A type that maps to case 1
 * in neither table does nothing.
 */
package ui;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

import viewmodel.NavigationController;

/** Home's title bar: the right button SEARCH opens the product list, CART the cart. */
public final class HomeTitleBarListener implements AMSTitleBar.TitleBarListener {
    public final HomeFragment fragment;

    public HomeTitleBarListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRightButtonClick(AMSTitleBar.RightButtonType type) {
        // getValue creates the controller the first time any button is clicked.
        NavigationController controller = this.fragment.navigationController.getValue();
        switch (TitleBarButtonSwitchMap.$SwitchMap$com$appmysite$baselibrary$titlebar$AMSTitleBar$RightButtonType[type.ordinal()]) {
            case 1:
                controller.navigateTo("ProductListComposeFragment");
                return;
            default:
                // A type that misses the first table is tried against the second table. A miss
                // there too returns without navigating.
                switch (TitleBarWhenMappings.$SwitchMap$com$appmysite$baselibrary$titlebar$AMSTitleBar$RightButtonType[type.ordinal()]) {
                    case 1:
                        controller.navigateTo("CartFragment");
                        return;
                    default:
                        return;
                }
        }
    }
}
