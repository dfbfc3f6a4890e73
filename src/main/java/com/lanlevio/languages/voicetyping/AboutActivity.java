/*
 * Shows the about screen. BaseActivity inflates its layout and binds the toolbar, and then
 * initView sets up that toolbar with a title and a back arrow that acts as the back button.
 */
package com.lanlevio.languages.voicetyping;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lanlevio.languages.voicetyping.keyboard.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar may be absent from the layout, and in that case no action bar is set.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The action bar title is cleared so that only the toolbar's own title string shows.
            getSupportActionBar().setTitle(null);
            toolbar.setTitle(R.string.title_about);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_backn);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AboutActivity.this.onBackPressed();
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

}
