package com.example.Adpater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The tab pager adapter under the name the order tabs use.
 */
public class TabFragmentAdapter2 extends TabFragmentAdapter {
    public TabFragmentAdapter2(FragmentManager fm, List<Fragment> fragments, List<String> titles, List<String> titles2) {
        super(fm, fragments, titles, titles2);
    }
}
