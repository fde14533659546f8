/*
 * Settings screen that shows the app cache size and version name, links to the profile, about and
 * agreement screens, and logs out. The cache size is computed once in onCreate into
 * totalCacheSize, reused in the text of the clear-cache dialog, and recomputed by inViDAte after
 * CacheUtil clears the cache. Logging out blanks the stored user_id and closes the screen.
 */
package com.example.mineactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.activity.BaseActivity2;
import com.example.taiji.R;
import com.example.untils.CacheUtil;
import com.example.untils.MyTools;
import com.example.untils.SharedPreferenceUtil;
import com.longsh.optionframelibrary.OptionMaterialDialog;

public class SetActivity extends BaseActivity2 {
    @BindView(R.id.msg)
    LinearLayout msg;
    @BindView(R.id.gaunyuwom)
    TextView gaunyuwom;
    @BindView(R.id.huancun)
    LinearLayout huancun;
    @BindView(R.id.zuixinbanben)
    LinearLayout zuixinbanben;
    @BindView(R.id.tuichudenglu)
    TextView tuichudenglu;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    @BindView(R.id.huancun_text)
    TextView huancunText;
    @BindView(R.id.banben)
    TextView banben;
    /**
     * Text form of the cache size from CacheUtil; it stays null if the first computation throws
     * and is refreshed after each clear.
     */
    private String totalCacheSize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_view);
        ButterKnife.bind(this);
        setTitle("设置");
        setLeftIcon(R.mipmap.fanhui);
        // Failures here are only printed, so the screen still opens even when the size cannot be
        // read.
        try {
            totalCacheSize=CacheUtil.getTotalCacheSize(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        huancunText.setText(totalCacheSize);

        // getVersionName throws when the package lookup fails; the catch leaves the version label
        // unset.
        try {
            banben.setText(""+getVersionName());
        }catch (Exception e){
            e.printStackTrace();
        }
        // The latest-version row only shows a fixed toast; no check is made.
        zuixinbanben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyTools.showToast(getBaseContext(),"已经是最新版本了");
            }
        });
        tuichudenglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blanks the stored user_id, the same reset MemegActivty applies when a request
                // reports a negative errcode, then closes this screen.
                SharedPreferenceUtil.SaveData("user_id","");
                finish();
            }
        });
    }

    /**
     * Reads the versionName of this app's own package with no extra flags.
     */
    private String getVersionName() throws Exception {
//获取packagemanager的实例
        PackageManager packageManager = getBaseContext().getPackageManager();
//getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getBaseContext().getPackageName(),0);
        String version = packInfo.versionName;
        return version;
    }
    /**
     * The version and logout views are wired in onCreate; this handler covers the four navigation
     * and cache rows.
     */
    @OnClick({R.id.msg, R.id.gaunyuwom, R.id.huancun, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg:
                startActivity(new Intent(getBaseContext(), MemegActivty.class));

                break;
            case R.id.gaunyuwom:
                startActivity(new Intent(getBaseContext(), GaunyuwomenActivity.class));

                break;
            case R.id.huancun:
                Show();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getBaseContext(), XieyiDesActivity.class));

                break;
            default:
                break;
        }
    }
    /**
     * Confirm clears all cache through CacheUtil and then recomputes the size. If that
     * recomputation throws, the toast is skipped but the dialog still closes. Cancel or a tap
     * outside closes the dialog without clearing.
     */
    public  void Show(){
        final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
        mMaterialDialog.setTitle("清除缓存")
                .setMessage("是否清除缓存"+totalCacheSize)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CacheUtil.clearAllCache(SetActivity.this);
                        try {
                            inViDAte();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        mMaterialDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .show();
    }

    /**
     * Must run after clearAllCache so the label and totalCacheSize show the remaining size; the
     * success toast follows only if the size was read without an exception.
     */
    private void inViDAte() throws Exception {
        totalCacheSize=CacheUtil.getTotalCacheSize(this);
        huancunText.setText(totalCacheSize);
        MyTools.showToast(getBaseContext(),"清楚缓存成功");
    }
}
