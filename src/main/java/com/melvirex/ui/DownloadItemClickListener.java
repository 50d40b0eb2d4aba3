/*
 * Opens the tapped row's link in an outside downloader. It builds an ACTION_VIEW intent on the
 * link at the row's position in resultHref and names one of two fixed package and class pairs as
 * its target. The DownMode radio group picks the pair when the tap happens. A toast then reports
 * one of three outcomes for the chosen downloader.
 */
package com.melvirex.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melvirex.R;
import com.melvirex.constant.VerycdConstant;

/**
 * Hands the clicked row's link to the downloader app that the DownMode radio buttons choose.
 */
final class DownloadItemClickListener implements AdapterView.OnItemClickListener {
  final BounceListViewActivity activity;

  DownloadItemClickListener(BounceListViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // Only the lixian button picks the second downloader. Any other checked button, or none, uses
    // the first.
    boolean lixian = activity.downMode.getCheckedRadioButtonId() == R.id.lixian;
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse(activity.resultHref.get(position)));
    if (lixian) {
      intent.setClassName(VerycdConstant.thunderLXPackage, VerycdConstant.thunderLXClass);
    } else {
      intent.setClassName(VerycdConstant.thunderPackage, VerycdConstant.thunderClass);
    }
    int message;
    // An ActivityNotFoundException means nothing on the device answers the named class, and it
    // gives the Unable text. Any other exception gives the fail text. When the start succeeds, the
    // OK text is shown.
    try {
      activity.startActivity(intent);
      message = lixian ? R.string.Xunleilx_OK : R.string.Xunlei_OK;
    } catch (ActivityNotFoundException e) {
      message = lixian ? R.string.Xunleilx_Unable : R.string.Xunlei_Unable;
    } catch (Exception e) {
      message = lixian ? R.string.Xunleilx_fail : R.string.Xunlei_fail;
    }
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }
}
