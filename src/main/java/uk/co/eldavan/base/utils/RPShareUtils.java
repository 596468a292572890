/*
 * Shares text, and an image when one can be loaded, through a bottom sheet that lists installed
 * apps able to take a plain-text send. share loads the image with Glide, writes its bitmap to a
 * file exposed through a FileProvider URI, and hands the text and URI to _share; a failure along
 * that path drops to a text-only share. _share builds the app list and inflates the sheet. A tap
 * sends an ACTION_SEND intent aimed at the chosen package, records the share in analytics and
 * closes the sheet. Only packages whose name contains "twitter" receive the image; other apps get
 * the text alone.
 */
package uk.co.eldavan.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.renvolia.framework.utils.share.ShareIntentListAdapter;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.databinding.BottomSheetShareDialogBinding;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.viewmodel.view.RPShareSheetVM;

public class RPShareUtils {

    /**
     * A null activity is ignored. With no image URL the sheet opens at once. Otherwise it opens
     * once the image load ends, as text only if the image could not be loaded.
     */
    public static void share(final Activity context, final String text, final String imageURL, final int placeHolderId, final Services.Service service) {
        if (context == null) return;

        // The error placeholder is what Glide passes to onLoadFailed, which ignores it and shares
        // without an image.
        RequestOptions options = new RequestOptions()
                .error(placeHolderId);

        if (imageURL == null) {
            _share(context, text, null, service);

            return;
        }

        Glide
                .with(context)
                .applyDefaultRequestOptions(options)
                .load(imageURL)
                .into(new SimpleTarget<Drawable>() {
                    // Glide starts a failed load again when the activity starts again; the item is
                    // shared once only.
                    private boolean shared;

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (shared) return;
                        shared = true;
                        Uri u = null;
                        try {
                            // The cast assumes a bitmap drawable, and any other drawable throws
                            // into the catch. The authority built on the next line must match a
                            // FileProvider declared as this app's package name plus ".provider",
                            // or getUriForFile throws.
                            File f = RPViewUtils.getFileFor(context, ((BitmapDrawable)resource).getBitmap());
                            u = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", f);
                            _share(context, text, u, service);
                        } catch (Exception ex) {
                            com.renvolia.framework.debug.log.Log.w(Log.getStackTraceString(ex));
                            _share(context, text, u, service);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (shared) return;
                        shared = true;
                        _share(context, text, null, service);
                    }
                });
    }

    private static void _share(final Activity context, final String text, final Uri imageUri, final Services.Service service) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Only apps that accept a plain-text send are listed; the intent each tap actually sends
        // is chosen later by package name.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivityOptions(context.getComponentName(), null, shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(0);

        // Keyed by package name, so an app with several matching activities appears once, at the
        // position of its first resolved activity.
        LinkedHashMap<String, ApplicationInfo> appInfo = new LinkedHashMap<>();

        // Every resolved activity is checked against every installed application, so the cost
        // grows with the product of the two list sizes; only package-name matches are kept.
        for (ResolveInfo resolveInfo : resInfo) {
            for (ApplicationInfo info : packages) {
                if (RPUtils.areStringsEqual(resolveInfo.activityInfo.packageName, info.packageName)) {
                    appInfo.put(info.packageName, info);
                }
            }
        }

        ArrayList<ApplicationInfo> apps = new ArrayList<>(appInfo.values());

        String title = context.getString(R.string.share_title);

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);

        final BottomSheetShareDialogBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.bottom_sheet_share_dialog, null, false);

        final RPShareSheetVM viewModel = new RPShareSheetVM(title);

        binding.setViewModel(viewModel);

        RecyclerView recyclerView = (RecyclerView) binding.getRoot().findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A null item or null package name returns early and leaves the sheet open.
        recyclerView.setAdapter(new ShareIntentListAdapter(apps, new ShareIntentListAdapter.ItemListener() {
            @Override
            public void onItemClick(ApplicationInfo item) {
                String packageName = item != null ? item.packageName : null;
                if (context == null || packageName == null) return;

                String screen = "";

                try {
                    // Matching is by substring, so any package whose name contains "twitter" takes
                    // this branch.
                    if (packageName.contains("twitter")) {
                        // Set Twitter to the intent
                        screen = "Twitter";
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setPackage(packageName);
                        share.setType("image/png");

                        // The image URI, when present, goes as a stream alongside the text.
                        if (imageUri != null) share.putExtra(Intent.EXTRA_STREAM, imageUri);
                        share.putExtra(Intent.EXTRA_TEXT, text);

                        context.startActivity(share);
                    } else {
                        // Other packages get text only; screen names the app for analytics and
                        // stays empty for packages not listed here.
                        if (packageName.contains("facebook")) {
                            screen = "Facebook";
                        } else if (packageName.contains("gmail")) {
                            screen = "Gmail";
                        }

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setPackage(packageName);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, text);
                        context.startActivity(share);
                    }

                    // Reached only if startActivity did not throw, so a missing target app is
                    // logged with no analytics event.
                    RPAnalyticsManager.getInstance(RPMainApplication.getInstance()).share(service, screen);
                } catch (ActivityNotFoundException e) {
                    com.renvolia.framework.debug.log.Log.w(Log.getStackTraceString(e));
                }

                // The sheet is cleared and dismissed whether or not the launch succeeded.
                if (viewModel != null) viewModel.clearDown();
                bottomSheetDialog.dismiss();
            }
        }));

        bottomSheetDialog.setContentView(binding.getRoot());

        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // On large screens the sheet is forced fully open once shown; if the sheet view
                // cannot be found it keeps its default state.
                if (RPMainApplication.getInstance().isLargeScreen()) {
                    View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

                    if (bottomSheet == null) {
                        return;
                    }

                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        bottomSheetDialog.show();

        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }
}
