/*
 * Inflates a layout holding a WebView, then in onViewCreated enables JavaScript and DOM storage
 * and loads the address passed as the "URL" argument, which the caller must supply.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misarix.healthdoctor_sy.R;

/**
 * A web page (arg "URL"); its links open in the same view.
 */
public class CommonWebViewFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_common_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView wv = (WebView) view.findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        // A default WebViewClient keeps navigation inside this WebView; without one, a tapped link
        // would be handed to another app.
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(getArguments().getString("URL"));
    }
}
