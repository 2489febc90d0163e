/*
 * Lets the user arrange a personal grid of menu entries (myList) against a grouped list of all
 * modules fetched for the current project (menuList). init reads the saved personal list and sets
 * up both RecyclerViews, then requests the full list. onSuccessResponse fills menuList and
 * menuCheckList, flattens every child into menuChildList, merges the saved entries into myList and
 * removes them from their groups. menuEdit snapshots both lists to BaseInfoSP so menuCancel can
 * restore them, while menuFinish only resets the isEditType flags. Leaving through the back key or
 * the toolbar back arrow runs menuSave, which tops myList up to seven entries, posts it on
 * EventBus and finishes.
 */
package com.alvivik.szwh.ui.home.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.adapter.HomeMenuAdapter;
import com.alvivik.szwh.ui.home.home.adapter.HomeMyAdapter;
import com.alvivik.szwh.ui.home.home.bean.HomeAllMenuBean;
import com.alvivik.szwh.ui.home.home.bean.HomeAllSaveBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.util.LogAllUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页菜单点击页面
 */
public class HomeMenuActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rc_my_modular)
    RecyclerView rcMine;
    @BindView(R.id.rc_other_modular)
    RecyclerView rcOther;
    private HomeMyAdapter myAdapter;
    private HomeMenuAdapter allMenuAdapter;
    private List<HomeAllMenuBean> myList = new ArrayList<>();
    private List<HomeAllMenuBean> menuList = new ArrayList<>();
    private List<HomeAllMenuBean> menuCheckList = new ArrayList<>();
    private List<HomeAllMenuBean> menuChildList = new ArrayList<>();
    private List<HomeAllMenuBean> menuSaveList = new ArrayList<>();  //本地存储我的模块
    /**
     * Static, so other classes can reach the logic while this screen lives; onDestroy sets it back
     * to null.
     */
    public static HomeLogic homeLogic;
    private BaseActivity.TitleBuilder titleBuilder;
    private ItemTouchHelper mItemTouchHelper;
    private BaseInfoSP baseInfoSP;

    @Override
    public int getLayoutID() {
        return R.layout.activity_home_all_modular;
    }

    @Override
    public void init() {
        // The logic is registered with the base activity, and responses to its requests come back
        // through onSuccessResponse.
        homeLogic = registLogic(new HomeLogic(this, mContext));
        baseInfoSP = BaseInfoSP.getInstance();
        //获取-本地存的数据
        getLocalMenu();
        initMyMenu();
        initAllMenu();
        //首次获取全部模块菜单
        showProgress();
        // The request id is what onSuccessResponse checks to recognise the full module list.
        homeLogic.getAppMenuList("" + homeLogic.getSProject().getId(), R.id.get_home_all_module);
        // Relies on titleBuilder having been created by initToolbar; "1" builds the normal,
        // non-editing toolbar.
        setTitleName("1");
    }

    //获取-本地存的数据
    public void getLocalMenu() {
        // Reads the personal list stored under SP_KEY_MY_LIST. A missing value, a value of another
        // type, or a null or empty myList all leave menuSaveList empty.
        Object object = baseInfoSP.getValueByKey(mContext, Constants.SP_KEY_MY_LIST);
        if (object instanceof HomeAllSaveBean) {
            HomeAllSaveBean bean = ((HomeAllSaveBean) object);
            List<HomeAllMenuBean> saveMyList = bean.myList;
            if (saveMyList != null && saveMyList.size() > 0) {
                menuSaveList.clear();
                menuSaveList.addAll(saveMyList);
            } else {
                menuSaveList.clear();
            }
        } else {
            menuSaveList.clear();
        }

        // This bean is built only to log the loaded list as JSON and is never stored.
        HomeAllSaveBean bean = new HomeAllSaveBean();
        bean.saveList = new ArrayList<>();
        bean.saveList.addAll(menuSaveList);
        Gson gson = new Gson();
        LogAllUtil.e("homemenu", "全部模块==我的模块" + gson.toJson(bean, HomeAllSaveBean.class));

    }

    //获取-本地存的数据2
    public void getLocalMenuCheck() {
        // Reads the full-module snapshot that onSuccessResponse writes. menuCheckList is replaced
        // only when that snapshot holds at least one entry; otherwise it keeps its current
        // contents.
        Object object = baseInfoSP.getValueByKey(mContext, Constants.SP_KEY_SAVE_MENU_LIST);
        if (object instanceof HomeAllSaveBean) {
            HomeAllSaveBean bean = ((HomeAllSaveBean) object);
            List<HomeAllMenuBean> saveMyList = bean.saveList;
            if (saveMyList != null && saveMyList.size() > 0) {
                menuCheckList.clear();
                menuCheckList.addAll(saveMyList);
            }
        }
    }


    //我的模块菜单展示
    public void initMyMenu() {
        myAdapter = new HomeMyAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rcMine.setLayoutManager(gridLayoutManager);
        rcMine.setAdapter(myAdapter);
        myAdapter.setNewData(myList);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was given myList itself, so the position indexes the same list.
                HomeAllMenuBean item = myList.get(position);
                //返回模块无权
                if (item.ifAdd == null || item.ifAdd.equals("0")) {
                    AppUtil.toast(mContext, "您暂无权限查看");
                    return;
                }
                // Navigation happens only outside edit mode (isEditType "0") and only when
                // ClickEffectUtil.isFastClick() returns true.
                if (ClickEffectUtil.isFastClick() && item.isEditType.equals("0")) {
                    if (item.moduleMenuRelationBean == null) {
                        AppUtil.toast(mContext, "您暂无权限查看");
                        return;
                    }
                    // HomeMenuHelper builds the target screen from the entry; a null intent is
                    // treated as no permission.
                    Intent intent = HomeMenuHelper.getIntent(mContext, item);
                    Bundle bundle = HomeMenuHelper.getBundle(item);
                    if (intent != null) {
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        startActivity(intent);
                    } else {
                        AppUtil.toast(mContext, "您暂无权限查看");
                    }
                }

            }
        });
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeAllMenuBean homeMenuBean = (HomeAllMenuBean) adapter.getItem(position);
                // Only the edit badge (iv_edit) removes an entry; other child views are ignored.
                if (view.getId() == R.id.iv_edit) {
                    //将子项删除并到全部模块中
                    for (int i = 0; i < menuCheckList.size(); i++) {
                        if (menuCheckList.get(i).list != null) {
                            for (int j = 0; j < menuCheckList.get(i).list.size(); j++) {
                                String myMenuId = "" + homeMenuBean.menuId;
                                String childMenuId = "" + menuCheckList.get(i).list.get(j).menuId;
                                if (myMenuId.equals(childMenuId)) {
                                    HomeAllMenuBean menuChildBean = menuCheckList.get(i).list.get(j);
                                    // "1" is the flag menuEdit gives group children during
                                    // editing, so the returned entry appears like the others.
                                    menuChildBean.isEditType = "1";
                                    menuList.get(i).list.add(menuChildBean);
                                    break;
                                }
                            }
                        }
                    }
                    //刷新状态
                    myList.remove(position);
                    myAdapter.notifyDataSetChanged();
                    // Sets the flag on the group beans themselves, not on their children.
                    for (HomeAllMenuBean allBean : menuList) {
                        allBean.isEditType = "1";
                    }
                    allMenuAdapter.notifyDataSetChanged();
                }
            }
        });

        //条目拖拽移动
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int dragFlags;
                int swipeFlag;
                if (layoutManager instanceof GridLayoutManager) {
                    //如果是GridView类型的RecyclerView
                    //上下左右的拖动
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    //不支持侧滑
                    swipeFlag = 0;
                } else {
                    //如果是线性布局的RecyclerView，比如ListView 和 LinearLayoutView
                    //上下的拖动
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    //不支持侧滑
                    swipeFlag = 0;
                }
                return makeMovementFlags(dragFlags, swipeFlag);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的viewHolder
                int toPosition = target.getAdapterPosition();

                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(myList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(myList, i, i - 1);
                    }
                }
                myAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);//拖拽的时候背景就会变化
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);

            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rcMine);

    }

    //全部模块菜单展示
    public void initAllMenu() {
        allMenuAdapter = new HomeMenuAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcOther.setLayoutManager(linearLayoutManager);
        rcOther.setAdapter(allMenuAdapter);
        allMenuAdapter.setNewData(menuList);
        // Called when a group child is chosen during editing; the chosen child moves from menuList
        // into myList.
        allMenuAdapter.getAllMenuListener(new HomeMenuAdapter.AllMenuListener() {
            @Override
            public void changeChildBean(HomeAllMenuBean item) {
                //主模块+子项数据删除
                for (int i = 0; i < menuList.size(); i++) {
                    if (menuList.get(i).list != null) {
                        for (int j = 0; j < menuList.get(i).list.size(); j++) {

                            // Matches with ==, unlike the text comparisons elsewhere. The break
                            // ends only the inner loop, so a menuId present in several groups is
                            // moved each time it is found.
                            if (item.menuId == menuList.get(i).list.get(j).menuId) {
                                // "2" is the flag menuEdit gives personal entries during editing.
                                item.isEditType = "2";
                                myList.add(item);
                                menuList.get(i).list.remove(j);
                                break;
                            }
                        }
                    }
                }
                //刷新状态
                myAdapter.notifyDataSetChanged();
                allMenuAdapter.notifyDataSetChanged();
                //重新读取本地存储的全部模块数据
                getLocalMenuCheck();
            }
        });
    }

    @OnClick({R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                menuEdit();
                break;
        }
    }

    /**
     * 菜单编辑
     */
    public void menuEdit() {
        // The snapshots copy the lists as they stand when editing starts; menuCancel reads them
        // back.
        List<HomeAllMenuBean> cancelList = myList;
        //缓存-取消使用
        HomeAllSaveBean bean = new HomeAllSaveBean();
        bean.myListCancel = new ArrayList<>();
        bean.myListCancel.addAll(cancelList);
        baseInfoSP.saveInfo(mContext, Constants.SP_KEY_MY_LIST_CANCEL, bean);

        List<HomeAllMenuBean> menuListCancel = menuList;
        //缓存-取消使用
        HomeAllSaveBean beans = new HomeAllSaveBean();
        beans.myMenuCancel = new ArrayList<>();
        beans.myMenuCancel.addAll(menuListCancel);
        baseInfoSP.saveInfo(mContext, Constants.SP_KEY_MENU_LIST_CANCEL, beans);

        // The edit button is disabled while editing and turns back on only in menuFinish.
        tvEdit.setText("拖动可调整应用位置与排序");
        tvEdit.setTextColor(getResources().getColor(R.color.color_9D9D9D));
        tvEdit.setEnabled(false);
        //刷新状态
        if (myList.size() > 0) {
            for (HomeAllMenuBean bean2 : myList) {
                bean2.isEditType = "2";
            }
            myAdapter.notifyDataSetChanged();
        }
        // Group children get "1" while editing, and personal entries get "2" above.
        for (int i = 0; i < menuList.size(); i++) {
            if (menuList.get(i).list != null) {
                for (int j = 0; j < menuList.get(i).list.size(); j++) {
                    menuList.get(i).list.get(j).isEditType = "1";
                }
            }
            allMenuAdapter.notifyDataSetChanged();
        }
        // Any value other than "1" builds the editing toolbar with cancel and finish actions.
        setTitleName("2");
    }

    /**
     * 取消
     */
    public void menuCancel() {

        // Restores myList from the snapshot; an empty snapshot empties myList. If the stored value
        // is not a HomeAllSaveBean, myList is left as it is.
        Object cancelList = baseInfoSP.getValueByKey(mContext, Constants.SP_KEY_MY_LIST_CANCEL);
        if (cancelList instanceof HomeAllSaveBean) {
            HomeAllSaveBean bean = ((HomeAllSaveBean) cancelList);
            List<HomeAllMenuBean> saveMyList = bean.myListCancel;
            if (saveMyList.size() > 0) {
                myList.clear();
                myList.addAll(saveMyList);
            } else {
                myList.clear();
            }
        }
        Object cancelListData = baseInfoSP.getValueByKey(mContext, Constants.SP_KEY_MENU_LIST_CANCEL);
        // menuList is replaced only when its snapshot is non-empty, so an empty snapshot keeps the
        // current groups.
        if (cancelListData instanceof HomeAllSaveBean) {
            HomeAllSaveBean bean = ((HomeAllSaveBean) cancelListData);
            List<HomeAllMenuBean> saveMyList = bean.myMenuCancel;
            if (saveMyList.size() > 0) {
                menuList.clear();
                menuList.addAll(saveMyList);
            }
        }
        // Finishing resets the flags and toolbar for the restored lists.
        menuFinish();
    }

    /**
     * 菜单完成
     */
    public void menuFinish() {

        // Accepts the current lists without saving them; they are stored only when menuSave posts
        // them on exit.
        tvEdit.setText("编辑");
        tvEdit.setTextColor(getResources().getColor(R.color.color_25A2FE));
        tvEdit.setEnabled(true);
        //子项被选中-刷新和设置类型
        if (myList.size() > 0) {
            for (HomeAllMenuBean bean : myList) {
                bean.isEditType = "0";
            }
            myAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < menuList.size(); i++) {
            if (menuList.get(i).list != null) {
                for (int j = 0; j < menuList.get(i).list.size(); j++) {
                    menuList.get(i).list.get(j).isEditType = "0";
                }
            }
        }
        myAdapter.notifyDataSetChanged();
        allMenuAdapter.notifyDataSetChanged();
        setTitleName("1");
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    /**
     * Handles only the full-module response; other request ids fall through after the base
     * handling.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_home_all_module) {
            // An unchecked cast; the result data is expected to be a list of group beans.
            List<HomeAllMenuBean> beanChildList = (List<HomeAllMenuBean>) result.getData();
            // Appends rather than replaces, so the lists start from the state built in init.
            menuList.addAll(beanChildList);  //为全部菜单展示
            menuCheckList.addAll(beanChildList);  //为与我的模块校验

            //存储最新的全部模块数据到本地
            HomeAllSaveBean bean = new HomeAllSaveBean();
            bean.saveList = new ArrayList<>();
            bean.saveList.addAll(menuCheckList);
            baseInfoSP.saveInfo(mContext, Constants.SP_KEY_SAVE_MENU_LIST, bean);

            // Flattens every group's children into one list in group order; menuSave draws default
            // entries from it in that order.
            for (int i = 0; i < menuCheckList.size(); i++) {
                if (menuCheckList.get(i).list != null && menuCheckList.get(i).list.size() > 0) {
                    for (int j = 0; j < menuCheckList.get(i).list.size(); j++) {
                        menuChildList.add(menuCheckList.get(i).list.get(j));
                    }
                }
            }
            Log.i("homemenu", "大小" + menuChildList.size());
            //首次获取存在本地的数据，并删除本地可能已移动的数据加到本地
            if (menuSaveList.size() > 0) {
                myList.addAll(menuSaveList);
                for (int i = 0; i < myList.size(); i++) {
                    deleteSameData(i);
                }
                getLocalMenuCheck();
                myAdapter.setNewData(myList);
                allMenuAdapter.setNewData(menuList);
            } else {
                allMenuAdapter.setNewData(menuList);
            }

        }
    }

    /**
     * Compares menuIds as text and removes at most one match per group. A menu listed in two
     * groups is removed from both.
     */
    public void deleteSameData(int position) {
        String myMenuId = "" + myList.get(position).menuId;
        for (int i = 0; i < menuList.size(); i++) {
            if (menuList.get(i).list != null) {
                for (int j = 0; j < menuList.get(i).list.size(); j++) {
                    String childMenuId = "" + menuList.get(i).list.get(j).menuId;
                    if (myMenuId.equals(childMenuId)) {
                        menuList.get(i).list.remove(j);
                        break;
                    }
                }
            }
        }
    }


    /**
     * 我的模块
     */

    public void menuSave() {
        // Tops myList up to exactly seven entries with children whose ifAdd is "1" and that are
        // not already in it, taken in menuChildList order. Example: with five entries, the first
        // two eligible children are added. A list that already has seven or more is left as it is.
        if (myList.size() < 7) {
            for (int i = 0; i < menuChildList.size(); i++) { //遍历校验-存储
                if (myList.size() == 7) {
                    break;
                }
                if (menuChildList.get(i).ifAdd != null && menuChildList.get(i).ifAdd.equals("1")
                        && !isInMyList(menuChildList.get(i))) {
                    myList.add(menuChildList.get(i));
                }
            }
        }
        //通过bus
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgId(R.id.event_update_all_module);
        // Posts myList itself, not a copy, under event_update_all_module and then closes the
        // screen.
        msgBean.setDataList(myList);
        EventBus.getDefault().post(msgBean);
        finish();
    }

    private boolean isInMyList(HomeAllMenuBean item) {
        for (HomeAllMenuBean bean : myList) {
            // Compares menuIds as text, so equal numbers match whatever their boxed type.
            if (("" + bean.menuId).equals("" + item.menuId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        homeLogic = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves on back before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            menuSave();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
    }

    public void setTitleName(String type) {
        // "1" shows a back arrow that saves and leaves; the other branch hides it and offers
        // cancel (left) and finish (right).
        if (type.equals("1")) {
            titleBuilder.setTitle("全部模块").setShowToolbar(true).setShowBackEnable(true).setShowLeftAction(false)
                    .setShowRightAction(false).setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuSave();
                }
            }).build();
        } else {
            titleBuilder.setTitle("编辑我的应用").setShowToolbar(true).setShowBackEnable(false).setShowLeftAction(true)
                    .setOnLeftActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuCancel();
                        }
                    })
                    .setShowRightAction(true).setRightActionTxt("完成")
                    .setOnRightActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuFinish();
                        }
                    })
                    .build();
        }

    }
}
