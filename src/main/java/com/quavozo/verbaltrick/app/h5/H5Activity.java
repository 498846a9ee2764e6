/*
 * Shows a fixed help, feedback, privacy or terms page in a WebView that is shared through
 * BindingAdapters. start passes a type, and initView maps it to a title and a page address with
 * app query parameters appended. A static launching flag blocks a second start until releaseAct
 * clears it. A JavaScript bridge named "android" lets the page switch to the privacy or terms
 * page, close the screen, or go to login. outAct decides whether back moves within the web
 * history, triggers the pay page's script, or closes the screen.
 */
package com.quavozo.verbaltrick.app.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.BindingAdapters;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import app.callback.view.OutActListener;
import app.databinding2.ProgressPageBinding;
import com.quavozo.verbaltrick.web.R;

import java.lang.reflect.Field;

public class H5Activity extends AppBaseActivity implements OutActListener {

  public ProgressPageBinding binding;

  public WebView webView;

  /**
   * Read from the intent in initView; values 1 to 4 choose a page. Any other value leaves url null
   * and the title unchanged.
   */
  public int type;
  public String url;
  /**
   * Built once in initView and appended to every page address, including the pages loaded through
   * JsInterface.
   */
  public String queryParams;
  public int appVersion;
  public String platform;
  public String platformVersion;
  public String appId;
  public String appStore;

  /**
   * Lets the pay page's showRegret script run on the first back press only; later back presses
   * close the screen.
   */
  public boolean canShowRegret = true;

  public static void start(Context context, int type) {
    // For example, two quick taps open only one screen, because the second call returns while
    // launching is still true.
    if (launching) {
      return;
    } else {
      launching = true;
    }
    Intent intent = new Intent(context, H5Activity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  public static boolean launching;

  public H5Activity() {
    platform = "android";
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_h5;
  }

  @Override
  public void initParams(Intent intent) {
    getIntent().getStringExtra("function");
    appId = "0008";
    // appId is fixed, appVersion is the app's version code, and appStore is a channel string from
    // the helper.
    appVersion = BindingAdapters.getVersionCode(AppBaseApplication.instance);
    appStore = BindingAdapters.getUmengChannel();
    platformVersion = Build.VERSION.RELEASE;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    binding = (ProgressPageBinding) viewDataBinding;
    binding.setPresenter(this);

    // For example, version code 12 and Android release 13 give
    // "?app_id=0008&app_version=12&app_store=", then the channel, then
    // "&platform=android&platform_version=13".
    queryParams = "?app_id=" + appId + "&app_version=" + appVersion +
        "&app_store=" + appStore + "&platform=" + platform +
        "&platform_version=" + platformVersion;

    type = getIntent().getIntExtra("type", 0);
    switch (type) {
      case 1:
        binding.titleView.setText("使用说明");
        url = "https://h5.example/user_tips.html"
            + queryParams;
        break;
      case 2:
        binding.titleView.setText("反馈建议");
        url = "https://h5.example/feedback.html"
            + queryParams;
        break;
      case 3:
        binding.titleView.setText("隐私政策");
        url = "https://h5.example/privacy.html"
            + queryParams;
        break;
      case 4:
        binding.titleView.setText("用户协议");
        url = "https://h5.example/terms.html"
            + queryParams;
        break;
    }
    // The WebView comes from BindingAdapters, which also keeps it between openings. It stays
    // hidden until progress reaches 100.
    webView = BindingAdapters.getWebView();
    binding.frameLayout.addView(webView);
    webView.setVisibility(View.INVISIBLE);

    // Page scripts can call the JsInterface methods through the name "android". releaseAct removes
    // this name again.
    webView.addJavascriptInterface(new JsInterface(), "android");

    //覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打开
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        Log.d("APP_PRACRICE", "url=" + url);
        //使用WebView加载显示url
        view.loadUrl(url);
        //返回true
        return true;
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // the default handling cancels the load on certificate errors
        super.onReceivedSslError(view, handler, error);
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {// 网页加载完成
          webView.setVisibility(View.VISIBLE);
          binding.progressBar.setVisibility(View.GONE);
        } else { // 加载中
          binding.progressBar.setVisibility(View.VISIBLE);
          binding.progressBar.setProgress(newProgress);
        }
      }
      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
          FileChooserParams fileChooserParams) {
        // The callback is kept so that onActivityResult can send back the picked files under
        // request code 1. If no app can open the chooser intent, the callback is dropped and false
        // tells the WebView that no chooser is shown.
        H5Activity.this.filePathCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
          startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
          H5Activity.this.filePathCallback = null;
          return false;
        }
        return true;
      }
    });
    Log.d("APP_PRACRICE", "H5 地址：" + url);
    webView.loadUrl(url);
  }

  public ValueCallback<Uri[]> filePathCallback;

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancel is passed on too, so the page learns that nothing was picked. Clearing the field
    // afterwards stops a result from being delivered twice.
    if (requestCode==1 && (resultCode==Activity.RESULT_OK || resultCode==Activity.RESULT_CANCELED)) {
      if (filePathCallback != null) {
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onPause() {
    if (webView != null) {
      webView.onPause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (webView != null) {
      webView.onResume();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void outAct(View v) {
    outAct();
  }

  @Override
  public void releaseAct() {
    super.releaseAct();

    // The view is detached from this layout and its history cleared, so the next screen that uses
    // it cannot go back to these pages.
    binding.frameLayout.removeAllViews();
    WebView webView = BindingAdapters.getWebView();
    webView.clearHistory();
    // The shared WebView outlives this screen, so it lets go of the bridge and clients set here.
    webView.removeJavascriptInterface("android");
    webView.setWebViewClient(new WebViewClient());
    webView.setWebChromeClient(null);

    // Sets the static sConfigCallback field of android.webkit.BrowserFrame to null by reflection.
    // If the class or field is missing or cannot be accessed, the error is only logged.
    try {
      Class browserFrameClass = Class.forName("android.webkit.BrowserFrame");
      Field field = browserFrameClass.getDeclaredField("sConfigCallback");
      if (field != null) {
        field.setAccessible(true);
        field.set(null, null);
      }
    } catch (NoSuchFieldException e) {
      Log.d("APP_PRACRICE", "ActivityWebView.class::" + e.toString());
    } catch (ClassNotFoundException e) {
      Log.d("APP_PRACRICE", "ActivityWebView.class::" + e.toString());
    } catch (IllegalAccessException e) {
      Log.d("APP_PRACRICE", "ActivityWebView.class::" + e.toString());
    }

    // Cleared here so that start can open the screen again.
    launching = false;
  }

  @Override
  public void outAct() {
    boolean wentBack = false;
    // Back moves within the shared view's history only when that view's URL ends in privacy.html
    // or terms.html with type 5, or contains the fixed substring tested last, and only when there
    // is a page to go back to.
    if (BindingAdapters.webView != null && BindingAdapters.webView.getUrl() != null
        && ((BindingAdapters.webView.getUrl().endsWith("privacy.html") && type == 5)
            || (BindingAdapters.webView.getUrl().endsWith("terms.html") && type == 5)
            || (BindingAdapters.webView.getUrl().contains("alipay")))) {
      if (BindingAdapters.webView.canGoBack()) {
        BindingAdapters.webView.goBack();
        wentBack = true;
      }
    }

    if (!wentBack) {
      // On the pay page, the first back press runs showRegret and keeps the screen open. The flag
      // then becomes false, so the next back press closes it.
      if (canShowRegret && webView != null && !TextUtils.isEmpty(webView.getUrl())
          && webView.getUrl().endsWith("v1/pay.html")) {
        webView.loadUrl("JavaScript:showRegret()");
        canShowRegret = false;
        return;
      }

      binding.frameLayout.removeAllViews();
      H5Activity.this.finish();
    } else {
      // After stepping back in type 5, the title is reset to the account-deletion title.
      if (type == 5) {
        binding.titleView.setText("注销账户");
      }
    }
  }

  /**
   * WebView calls these methods on its own bridge thread, not the UI thread. That is why each one
   * posts its work to webView before it touches views or loads a page.
   */
  public class JsInterface {
    @JavascriptInterface
    public void privacyAgreement() {
      webView.post(new Runnable() {
        @Override
        public void run() {
          binding.titleView.setText("隐私协议");
          webView.loadUrl("https://h5.example/privacy.html"
              + queryParams);
        }
      });
    }

    @JavascriptInterface
    public void userAgreement() {
      webView.post(new Runnable() {
        @Override
        public void run() {
          binding.titleView.setText("用户协议");
          webView.loadUrl("https://h5.example/terms.html"
              + queryParams);
        }
      });
    }

    @JavascriptInterface
    public void finishH5Act() {
      Log.d("APP_PRACRICE", "tuichu");
      webView.post(new Runnable() {
        @Override
        public void run() {
          H5Activity.this.outAct();
        }
      });
    }

    @JavascriptInterface
    public void loginInvalidation() {
      webView.post(() -> gotoLoginAct(0, 0));
    }
  }
}
