package navigation;

import com.google.android.material.navigation.NavigationBarView;

/** The bottom navigation's item listener. */
public interface ItemSelectedListener extends NavigationBarView.OnItemSelectedListener {
}
