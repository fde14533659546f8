package com.example.untils;

/**
 * The same fragment base under the name the shop fragments use.
 */
public abstract class BaseFragment extends com.example.fragment.BaseFragment {
}
