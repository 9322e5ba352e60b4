/*
 * Introduces one of eight assessments, chosen by the "type" extra from 0 to 7, and leads into it.
 * initData sets the title from the "title" extra and chooses the header and reference images for
 * the type. Type 3 also gets a dark title and a tinted back image. Tapping the reference image
 * opens WenxianActivity with the matching wxUrl entry and the type. Tapping the start button opens
 * that type's assessment activity and finishes this screen. initView makes the status bar
 * translucent and initData switches it to dark mode.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.RzzascActivityBinding;
import com.sellelia.eldly.tools.ToolUtil;

import rx.functions.Action1;

public class ShuaiChaActivity extends BaseActivity<RzzascActivityBinding> {
    /**
     * Defaults to 0, so a launch without a "type" extra shows and starts the first assessment.
     */
    int type = 0;
    String title = "";

    /**
     * Indexed directly by type, so the order of entries must match the type numbers used in
     * initData and the start button. The eight entries cover types 0 to 7; any other type makes
     * the lookup in the image click throw ArrayIndexOutOfBoundsException.
     */
    String[] wxUrl = new String[]{
            "https://www.alzforum.org/sites/default/files/legacy/images/livedisc/AD8validity.pdf"
            ,
            "https://doi.org/10.1176/appi.psy.50.1.24"
            ,
            "https://pmc.ncbi.nlm.nih.gov/articles/PMC1495268/"
            ,
            "https://doi.org/10.1300/J018v05n01_09"
            ,
            "https://www.docin.com/p-1444724557.html"
            ,
            "https://pubmed.ncbi.nlm.nih.gov/24576589/"
            ,
            "https://www.sciencedirect.com/science/article/abs/pii/0165178189900474?via%3Dihub"
            ,
            "https://www.cambridge.org/core/journals/psychological-medicine/article/abs/insomnia-psychological-assessment-and-management-by-c-m-morin-guildford-press-new-york-1993/E104C3E091EB92DB2289E8AF2B31225D"
    };

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            type = intent.getIntExtra("type", 0);
        }
        dataBindingUtil.title.setText("" + title);
        // Each branch passes that type's pair of drawables as placeholders, the large one for
        // image and the reference one for wxImg. A type outside 0 to 7 matches no branch and
        // leaves both views as the layout defines them.
        if (type == 0) {
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.rzzasc_bg)
                    .into(dataBindingUtil.image);
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.rzzawx_img)
                    .into(dataBindingUtil.wxImg);
        } else if (type == 1) {
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.sjsrzp_bg)
                    .into(dataBindingUtil.image);
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.sjsnwx_img)
                    .into(dataBindingUtil.wxImg);
        } else if (type == 2) {
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.yysc_bg)
                    .into(dataBindingUtil.image);
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.yyscwx_img)
                    .into(dataBindingUtil.wxImg);
        } else if (type == 3) {
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.lnyysc_bg)
                    .into(dataBindingUtil.image);
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.lnyywx_img)
                    .into(dataBindingUtil.wxImg);


            // Only type 3 changes the title colour and tints the back image; the other types keep
            // the layout's colours.
            dataBindingUtil.title.setTextColor(Color.parseColor("#0F2559"));
            // Wraps a single colour in a ColorStateList so the tint is the same in every view
            // state.
            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.loginTextBlack));

            dataBindingUtil.backImg.setBackgroundTintList(colorStateList);
        } else if (type == 4) {
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.jlzasc_bg)
                    .into(dataBindingUtil.image);
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.jlzawx_img)
                    .into(dataBindingUtil.wxImg);
        } else if (type == 5) {
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.lnjlsc_bg)
                    .into(dataBindingUtil.image);
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.lnjlwx_img)
                    .into(dataBindingUtil.wxImg);
        } else if (type == 6) {
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.smzlpg_bg)
                    .into(dataBindingUtil.image);
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.smzlwx_img)
                    .into(dataBindingUtil.wxImg);
        } else if (type == 7) {
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.smpg_bg)
                    .into(dataBindingUtil.image);
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .placeholder(R.mipmap.smwx_img)
                    .into(dataBindingUtil.wxImg);
        }
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finish();
            }
        });
        // Reads type when the click happens; the field is set once in initData and not changed
        // afterwards.
        ToolUtil.throttleClick(dataBindingUtil.wxImg, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                Intent intent2 = new Intent(ShuaiChaActivity.this, WenxianActivity.class);
                // Example: type 2 sends the third wxUrl entry together with type 2.
                intent2.putExtra("url", wxUrl[type]);
                intent2.putExtra("type", type);
                startActivity(intent2);
            }
        });
        // Each type from 0 to 7 starts its own assessment activity, from RzzaPinguActivity for 0
        // to SMPinguActivity for 7, and then finishes this screen so going back does not return
        // here. Any other type makes the tap do nothing.
        ToolUtil.throttleClick(dataBindingUtil.startPg, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (type == 0) {
                    Intent intent2 = new Intent(ShuaiChaActivity.this, RzzaPinguActivity.class);
                    startActivity(intent2);
                    finish();
                } else if (type == 1) {
                    Intent intent2 = new Intent(ShuaiChaActivity.this, SjsrzpPinguActivity.class);
                    startActivity(intent2);
                    finish();
                } else if (type == 2) {
                    Intent intent2 = new Intent(ShuaiChaActivity.this, YyscPinguActivity.class);
                    startActivity(intent2);
                    finish();
                } else if (type == 3) {
                    Intent intent2 = new Intent(ShuaiChaActivity.this, LnyyPinguActivity.class);
                    startActivity(intent2);
                    finish();
                } else if (type == 4) {
                    Intent intent2 = new Intent(ShuaiChaActivity.this, JlzaPinguActivity.class);
                    startActivity(intent2);
                    finish();
                } else if (type == 5) {
                    Intent intent2 = new Intent(ShuaiChaActivity.this, LnjlzaPinguActivity.class);
                    startActivity(intent2);
                    finish();
                } else if (type == 6) {
                    Intent intent2 = new Intent(ShuaiChaActivity.this, SmzlPinguActivity.class);
                    startActivity(intent2);
                    finish();
                } else if (type == 7) {
                    Intent intent2 = new Intent(ShuaiChaActivity.this, SMPinguActivity.class);
                    startActivity(intent2);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the status bar translucent; initData later sets its dark mode.
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rzzasc_activity;
    }
}
