/*
 * Hosts the on-site inspection screens in a view pager. Without cached data it builds one tab per
 * title in strTitle, choosing the fragment class from the tab's index. When launched with a
 * non-empty MSTATUS extra and a CacheDataBean, it stores the status in the bean, hides the tabs,
 * and shows a single detail fragment chosen from the bean's type, with a matching title. The
 * toolbar's right icon opens a popup whose three items start CacheCheckActivity with STATUS "0",
 * "1" or "2".
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.road.construction.lib.ui.view.popview.TriangleDrawable;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.base.BasetendsTakePhotoActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.ViewSitePagerAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CacheDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.fragment.CompactnessFragment;
import com.alvivik.szwh.ui.home.moudlecheck.fragment.FoundationFragment;
import com.alvivik.szwh.ui.home.moudlecheck.fragment.ReinforceFragment;
import com.alvivik.szwh.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

public class OnSiteInspectionActivity extends BasetendsTakePhotoActivity {

  @BindView(R.id.lin_tab_deflection)
  RelativeLayout tabDeflection;
  @BindView(R.id.onsite_tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.view_pager_onsite)
  DispatchViewPager viewPager;

  @BindView(R.id.lin_onsite_home)
  LinearLayout homeView;


  private List<BaseLazyFragment> fragmentList = new ArrayList<>();

  /**
   * The order matters: initViewPager picks fragment classes by index, and cached type numbers map
   * onto these entries.
   */
  private String[] strTitle = {"压实度", "弯沉", "地基承载力", "灰剂量", "锚杆拉拔", "钢筋保护层厚度"};

  private ViewSitePagerAdapter fragmentAdapter;

  private String titleName = "现场检测";
  private CacheDataBean cacheDataBean;
  private EasyPopup mQQPop;

  @Override
  public void init() {
    showProgress();
    if (getIntent() != null) {
      Bundle bundle = getIntent().getExtras();
      if (bundle != null) {
        // Cached mode needs both a non-empty MSTATUS and a CacheDataBean; otherwise the screen
        // shows all tabs. MSTATUS must parse as an integer, or parseInt throws.
        if (!TextUtils.isEmpty(bundle.getString("MSTATUS"))) {
          cacheDataBean = (CacheDataBean) bundle.getSerializable("CacheDataBean");
          if (cacheDataBean != null) {
            tabLayout.setVisibility(View.GONE);
            String status = bundle.getString("MSTATUS");
            cacheDataBean.setmStatus(Integer.parseInt(status));
          }

        }
      }
    }
    initViewPager();
    initPopLayout();
  }

  private void initViewPager() {

    if (cacheDataBean == null) {
      // Index 0 and 1 get CompactnessFragment, the last index (5) gets ReinforceFragment, and
      // index 2 to 4 get FoundationFragment; each fragment learns its title from FRAGMENT_NAME.
      for (int i = 0; i < strTitle.length; i++) {
        BaseLazyFragment fragment = null;
        if (i < 2) {
          fragment = new CompactnessFragment();
        } else if (i == strTitle.length - 1) {
          fragment = new ReinforceFragment();
        } else {
          fragment = new FoundationFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString(Constants.FRAGMENT_NAME, strTitle[i]);
        if (cacheDataBean != null) {
          bundle.putSerializable(Constants.DATA_INTENT, cacheDataBean);
        }


        fragment.setArguments(bundle);
        fragmentList.add(fragment);
      }
    } else {
      BaseLazyFragment fragment = new CompactnessFragment();
      Bundle bundle = new Bundle();

      if (cacheDataBean != null) {
        String fragmentName = "";
        // Types map as follows: 1 and 2 go to strTitle[0] and strTitle[1] with
        // CompactnessFragment; 3 and 4 both go to 地基承载力 with FoundationFragment; 5 and 6 go to
        // strTitle[3] and strTitle[4], still FoundationFragment; 7 goes to strTitle[5] with
        // ReinforceFragment. Any type outside 1 to 7 indexes past the array and throws.
        int type = Integer.parseInt(cacheDataBean.getType());
        if (type <= 2) {
          fragmentName = strTitle[type - 1];
          bundle.putString(Constants.FRAGMENT_NAME, fragmentName);

          fragment = new CompactnessFragment();

        } else {
          if (type < 5) {
            fragmentName = "地基承载力";
            bundle.putString(Constants.FRAGMENT_NAME, fragmentName);
          } else {
            fragmentName = strTitle[type - 2];
            bundle.putString(Constants.FRAGMENT_NAME, fragmentName);
          }
          if (type <= 6) {
            fragment = new FoundationFragment();
          } else {
            fragment = new ReinforceFragment();
          }
        }
        // Builds the detail title, for example type 7 gives 钢筋保护层厚度检测详情.
        titleName = fragmentName + "检测详情";

        bundle.putSerializable(Constants.DATA_INTENT, cacheDataBean);
        // Rebuilds the toolbar with this title and without the right menu icon.
        setShowToor(titleName, false);
      }

      fragment.setArguments(bundle);
      fragmentList.add(fragment);

    }

    // The adapter always gets all six titles, even in cached mode, where the tab strip is hidden.
    fragmentAdapter = new ViewSitePagerAdapter(getSupportFragmentManager(), strTitle, fragmentList);
    viewPager.setAdapter(fragmentAdapter);
    // Keeps every page alive, so swiping between tabs does not recreate fragments.
    viewPager.setOffscreenPageLimit(strTitle.length);
    tabLayout.setupWithViewPager(viewPager);

    viewPager.setCurrentItem(0);

  }

  private void initPopLayout() {
    // Built once in init and reused by showPopLayout; its dim covers homeView while it is open.
    mQQPop = EasyPopup.create()
        .setContext(this)
        .setContentView(R.layout.pop_layout_onsite)
        .setAnimationStyle(R.style.RightTop2PopAnim)
        .setOnViewListener(new EasyPopup.OnViewListener() {
          @Override
          public void initViews(View view, EasyPopup easyPopup) {
            // Draws the popup's pointer as a white triangle.
            view.findViewById(R.id.pop_onsite_arrow).setBackground(new TriangleDrawable(12, getResources().getColor(R.color.white)));
            view.findViewById(R.id.lin_cache_item).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                goCacheActivity("0");
              }
            });
            view.findViewById(R.id.lin_submit_item).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                goCacheActivity("1");
              }
            });
            view.findViewById(R.id.lin_upload_item).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                goCacheActivity("2");
              }
            });
          }
        })
        .setFocusAndOutsideEnable(true)
        .setBackgroundDimEnable(true)
        .setDimValue(0.4f)
        .setDimView(homeView)
        .apply();
  }

  private void goCacheActivity(String status) {
    // Closes the popup before leaving, so it is not still showing when the user comes back.
    mQQPop.dismiss();
    Intent intent = new Intent(mContext, CacheCheckActivity.class);
    intent.putExtra("STATUS", status);
    startActivity(intent);
  }

  @Override
  protected void initToolbar() {
    setShowToor("现场检测", true);

  }

  /**
   * With showRightimg true, the toolbar gets the menu icon, which opens the popup; with false, the
   * right action is hidden.
   */
  private void setShowToor(String title, boolean showRightimg) {
    if (showRightimg) {
      new BaseActivity.TitleBuilder(mContext)
          .setTitle(title)
          .setShowToolbar(true)
          .setShowBackEnable(true)
          .setShowRightImgEnable(true)
          .setRightDrawableId(R.mipmap.meun_icon)
          .setOnRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              showPopLayout(view);
            }
          })
          .build();
    } else {
      new BaseActivity.TitleBuilder(mContext)
          .setTitle(title)
          .setShowToolbar(true)
          .setShowBackEnable(true)
          .setShowRightAction(false)
          .build();
    }


  }

  /**
   * Offsets the popup from the anchor by 30 dp minus the anchor's pixel width horizontally and 7
   * dp vertically. For example, a 100 px icon gives xOff = dpTopx(20) + dpTopx(10) - 100.
   */
  private void showPopLayout(View view) {
    int xOff = DisplayUtil.dpTopx(20) - view.getWidth() + DisplayUtil.dpTopx(10);
    int yOff = DisplayUtil.dpTopx(7);
    // vertical gravity 2 and horizontal gravity 4 of EasyPopup
    mQQPop.showAtAnchorView(view, 2, 4, xOff, yOff);
  }


  @Override
  protected void afterReLoginAction(List<Integer> _actions) {

  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }

  @Override
  public void takeSuccess(TResult result) {
  }

  @Override
  public void takeCancel() {
  }

  @Override
  public void takeFail(TResult result, String msg) {
  }

  @Override
  public int getLayoutID() {
    return R.layout.activity_onsite_inspect;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

}
