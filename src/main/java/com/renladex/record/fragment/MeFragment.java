/*
 * Backs the "me" page with cache size, app version and menu entries. Most entries open a titled
 * page in HtmlActivity, the question and version entries show text in a NormalDialog, and the
 * filing entry opens an external browser. The cache label is refreshed after each clear, and
 * initData reads the version name from PackageManager.
 */
package com.renladex.record.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renladex.record.R;
import com.renladex.record.activity.HtmlActivity;
import com.renladex.record.base.BaseFragment;
import com.renladex.record.dialog.NormalDialog;
import com.renladex.record.util.DataCleanManager;
import com.renladex.record.util.ToastUtils;

public class MeFragment extends BaseFragment {

    @BindView(R.id.tv_cache_size)TextView tv_cache_size;
    @BindView(R.id.tv_version)TextView tv_version;

    // layout resource of the fragment
    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @OnClick({R.id.tv_y})public void beian(){
        Uri uri = Uri.parse("https://beian.miit.gov.cn/");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // Sets FLAG_ACTIVITY_NEW_TASK so the viewing app starts in its own task.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_cache_size.setText(DataCleanManager.getCacheSize(getContext()));
    }

    @OnClick({R.id.tv_clear})public void clear(){
        DataCleanManager.clearCache(getContext());
        // The cache size is read again after clearing, so the label shows the new size.
        tv_cache_size.setText(DataCleanManager.getCacheSize(getContext()));
        ToastUtils.show("清除成功");
    }

    @Override
    public void initData() {
        // If the package lookup fails, the name stays empty and the label reads just "V".
        String versionName ="";
        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo pi;
            pi = pm.getPackageInfo(getContext().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version.setText("V"+versionName);
    }

    @OnClick({R.id.ll_question})public void question(){
        new NormalDialog(getContext(), "如果您在使用过程中有疑问，欢迎联系客服QQ：12345678，工作时间：每周一、四12:00-18:00我们将在收到您的问题后尽快处理").show();
    }

    @OnClick({R.id.ll_sdk})public void sdk(){
        HtmlActivity.start(getContext(), "SDK共享清单", "http://vendor.example/SDKsharelist/all.html");
    }

    @OnClick({R.id.ll_secret})public void secret(){
        HtmlActivity.start(getContext(), "隐私政策", "http://policy.example/privacy/com.record.bzldm/vivo.html");
    }

    @OnClick({R.id.ll_userinfo})public void userInfo(){
        HtmlActivity.start(getContext(), "个人信息清单", "http://vendor.example/permission/list/record.html");
    }

    @OnClick({R.id.ll_version})public void version(){
        try {
            // The version is looked up on each tap, and no dialog is shown if the lookup throws.
            String vs = "当前版本：" + getContext().getApplicationContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0).versionName;
            new NormalDialog(getContext(), vs).show();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_xieyi})public void xieyi(){
        HtmlActivity.start(getContext(), "用户协议", "http://policy.example/agreement/com.record.bzldm/vivo.html");
    }



}
