package com.renvolia.framework.controller.activity;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvolia.framework.R;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.utils.AIMFragmentTransaction;

import java.lang.ref.WeakReference;

/**
 * Base activity that shows one fragment at a time in R.id.lytContentFrame. Fragments are tagged
 * with their class's toString(); changes are batched in one transaction (ensureTransaction, then
 * remove/attach, then commitTransactions) or made with an {@link AIMFragmentTransaction}. The
 * activity is registered with the application's lifecycle management while it exists.
 */
public class AimFragmentActivity extends AppCompatActivity {

    protected MainApplication app;
    protected FragmentManager mFragmentManager;
    protected Fragment mCurrentFragment;
    protected String mCurrentFragmentTag;

    private FragmentTransaction transaction;
    private WeakReference<AppCompatActivity> lifecycleReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        app = application instanceof MainApplication ? (MainApplication) application : null;
        mFragmentManager = getSupportFragmentManager();
        // after a back press the fragment below is the current one again
        mFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                mCurrentFragment = mFragmentManager.findFragmentById(R.id.lytContentFrame);
                mCurrentFragmentTag = mCurrentFragment != null ? mCurrentFragment.getTag() : null;
            }
        });
        if (app != null) {
            lifecycleReference = new WeakReference<AppCompatActivity>(this);
            app.registerLifeCycleManagement(lifecycleReference);
        }
    }

    @Override
    protected void onDestroy() {
        if (app != null && lifecycleReference != null) app.unRegisterLifeCycleManagement(lifecycleReference);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPress()) super.onBackPressed();
    }

    /**
     * @return true when the back press was handled here
     */
    protected boolean handleBackPress() {
        return false;
    }

    /**
     * Begins the batch of fragment changes if none is open, with anim as the custom animations
     * (enter, exit, pop enter, pop exit).
     */
    public void ensureTransaction(int[] anim) {
        if (transaction != null) return;
        transaction = mFragmentManager.beginTransaction();
        if (anim != null && anim.length == 4) transaction.setCustomAnimations(anim[0], anim[1], anim[2], anim[3]);
    }

    /**
     * Puts fragment in the container in place of what is there.
     *
     * @return the fragment
     */
    public Fragment attachFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack, int[] anim) {
        ensureTransaction(anim);
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) transaction.addToBackStack(tag);
        return fragment;
    }

    public void removeFragment(Fragment fragment, int[] anim) {
        ensureTransaction(anim);
        if (fragment != null) transaction.remove(fragment);
    }

    /**
     * @return the fragment added under tag when no args are given, or else a new one of the class
     * the tag names, with args (a page for other content than the one already added)
     */
    public Fragment getFragment(String tag, Bundle args) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if ((fragment != null && args == null) || tag == null) return fragment;
        String className = tag.startsWith("class ") ? tag.substring("class ".length()) : tag;
        fragment = mFragmentManager.getFragmentFactory().instantiate(getClassLoader(), className);
        fragment.setArguments(args);
        return fragment;
    }

    public void commitTransactions() {
        if (transaction == null) return;
        transaction.commit();
        transaction = null;
    }

    /**
     * Shows the transaction's fragment in the content frame as the current fragment.
     */
    public void executeTransaction(AIMFragmentTransaction fragmentTransaction) {
        String tag = fragmentTransaction.getFragmentClass().toString();
        int[] anim = fragmentTransaction.getAnim();
        ensureTransaction(anim);
        Fragment fragment = getFragment(tag, fragmentTransaction.getArgs());
        mCurrentFragment = attachFragment(R.id.lytContentFrame, fragment, tag, fragmentTransaction.isAddToBackStack(), anim);
        mCurrentFragmentTag = tag;
        commitTransactions();
    }
}
