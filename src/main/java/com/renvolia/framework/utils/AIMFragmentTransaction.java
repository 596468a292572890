package com.renvolia.framework.utils;

import android.os.Bundle;

import com.renvolia.framework.controller.activity.AimFragmentActivity;

/**
 * A change of the fragment an {@link AimFragmentActivity} shows, built with {@link Builder}:
 * <pre>new AIMFragmentTransaction.Builder(SomeFragment.class, activity).setArgs(args).setAnim(anim)
 *         .setAddToBackStack(true).build().execute();</pre>
 */
public class AIMFragmentTransaction {

    private final Class fragmentClass;
    private final AimFragmentActivity activity;
    private final Bundle args;
    private final int[] anim;
    private final boolean addToBackStack;

    private AIMFragmentTransaction(Builder builder) {
        fragmentClass = builder.fragmentClass;
        activity = builder.activity;
        args = builder.args;
        anim = builder.anim;
        addToBackStack = builder.addToBackStack;
    }

    /**
     * Shows the fragment (the one already added under its tag, or a new one with the args).
     */
    public void execute() {
        activity.executeTransaction(this);
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public Bundle getArgs() {
        return args;
    }

    public int[] getAnim() {
        return anim;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public static class Builder {

        private final Class fragmentClass;
        private final AimFragmentActivity activity;
        private Bundle args;
        private int[] anim;
        private boolean addToBackStack;

        public Builder(Class fragmentClass, AimFragmentActivity activity) {
            this.fragmentClass = fragmentClass;
            this.activity = activity;
        }

        public Builder setArgs(Bundle args) {
            this.args = args;
            return this;
        }

        /**
         * @param anim enter, exit, pop enter and pop exit animations
         */
        public Builder setAnim(int[] anim) {
            this.anim = anim;
            return this;
        }

        public Builder setAddToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        public AIMFragmentTransaction build() {
            return new AIMFragmentTransaction(this);
        }
    }
}
