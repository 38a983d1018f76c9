package com.quateto.base;

/**
 * The base of the app's plain (non data-binding) activities, such as the withdraw page: the
 * fragment activity with its touch tracking and orientation handling.
 */
public class BaseActivity extends BaseFragmentActivity {
}
