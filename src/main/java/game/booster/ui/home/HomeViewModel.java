package game.booster.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * View model of the Home screen; HomeFragment obtains it and keeps no state in it.
 */
public class HomeViewModel extends ViewModel {
}
