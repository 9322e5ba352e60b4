/*
 * Hosts four tab pages in one container and switches between them by hiding the visible fragment
 * and showing the chosen one, so each page keeps its view instead of being rebuilt. initView makes
 * the status bar translucent, then builds the fragment list, shows page 0 and attaches the bottom
 * navigation listener. The navigation listener routes each selected item through setFragmentIndex
 * to setFragmentPosition. lastIndex is the state these calls share: it records which page is
 * currently shown.
 */
package com.sellelia.eldly.activity

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.sellelia.eldly.R
import com.sellelia.eldly.databinding.HomeActivityBinding
import com.sellelia.eldly.fragment.HealthAssessFragment
import com.sellelia.eldly.fragment.HomeFragment
import com.sellelia.eldly.fragment.MeFragment
import com.sellelia.eldly.fragment.RecordFragment

class HomeActivity : BaseKotlinActivity<HomeActivityBinding>() {
    /**
     * List order fixes the tab mapping: 0 HomeFragment, 1 HealthAssessFragment, 2 RecordFragment,
     * 3 MeFragment.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Starts at 0, so the first switch hides and then shows page 0 in the same transaction.
     */
    private var lastIndex = 0

    override fun getLayout(): Int {
        return R.layout.home_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏透明和间距处理
        QMUIStatusBarHelper.translucent(this)
        initFragment()
    }

    override fun initData() {
    }

    // The state is intentionally not saved, so fragments are not restored
    override fun onSaveInstanceState(outState: Bundle) {
        Log.i(TAG, "onSaveState: 来了")
    }


  private  fun initFragment() {
        // Clearing stops a repeated call from appending a second set of four fragments after the
        // first.
        if (mFragments.size > 0) {
            mFragments.clear()
        }
        //添加Fragment
        mFragments.add(HomeFragment())
        mFragments.add(HealthAssessFragment())
        mFragments.add(RecordFragment())
        mFragments.add(MeFragment())
        // Shows page 0 before the listener is attached, so the screen has content before any tab
        // is tapped.
        setFragmentIndex(0)
        initBottomNavigation()
    }

    private fun setFragmentIndex(position: Int) {
        // Positions outside 0 to 3 fall back to page 0, for example 7 shows page 0, so mFragments
        // is never indexed out of range.
        when (position) {
            0 -> setFragmentPosition(0)
            1 -> setFragmentPosition(1)
            2 -> setFragmentPosition(2)
            3 -> setFragmentPosition(3)
            else -> setFragmentPosition(0)
        }
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private fun initBottomNavigation() {
        // A null tint list makes the icons keep their own drawable colours.
        dataBindingUtil?.bottomNavigationView?.itemIconTintList = null
        dataBindingUtil?.bottomNavigationView?.setOnItemSelectedListener{

            when(it.itemId){
                R.id.trainFragment -> setFragmentIndex(0)
                R.id.hearthFragment -> setFragmentIndex(1)
                R.id.recordFragment -> setFragmentIndex(2)
                R.id.meFragment -> setFragmentIndex(3)

            }
            // Returning true for every item, unmatched ids included, marks the tapped item as
            // selected.
            true
        }
    }

    private fun setFragmentPosition(position: Int) {

        val transaction  = supportFragmentManager.beginTransaction( );
        val fragment: Fragment = mFragments[position];
        // The previous page is read before lastIndex is overwritten, otherwise the new page would
        // be hidden.
        val lastFragment: Fragment = mFragments[lastIndex];
        lastIndex = position;
        transaction.hide(lastFragment);
        // A fragment not yet added is removed synchronously first, then queued to be added to
        // fragmentContainerView in this transaction.
        if (!fragment.isAdded()) {
            supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            transaction.add(R.id.fragmentContainerView, fragment);
        }
        transaction.show(fragment);
        // Allowing state loss lets a switch go through even after the activity state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    companion object {
        private const val TAG = "MainActivity"

    }
}
