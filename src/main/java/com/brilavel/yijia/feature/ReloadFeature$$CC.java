/*
 * Inflates the error view for a failed request and wires its reload button to onRequestReload.
 */
package com.brilavel.yijia.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brilavel.yijia.R;

public abstract class ReloadFeature$$CC {
  public static View getRequestFailView(ReloadFeature reloadFeature, Context context) {
      // A layout id of 0 falls back to the shared request-fail layout.
      View errorView = LayoutInflater.from(context).inflate(reloadFeature.getReloadLayoutRes()==0? R.layout.layout_common_list_request_fail:reloadFeature.getReloadLayoutRes(), null);
    View reloadButton = errorView.findViewById(R.id.reload_button);
    // A custom layout may omit reload_button, and then the view is returned with no click handler.
    if(reloadButton!=null) {
      reloadButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          reloadFeature.onRequestReload();
        }
      });
    }
    return errorView;
  }
}
