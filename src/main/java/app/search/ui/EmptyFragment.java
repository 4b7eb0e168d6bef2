/*
 * Provides a blank Fragment with no view or behavior of its own.
 */
package app.search.ui;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment {
    public EmptyFragment() {}
}
