/*
 * Activity screen that lists the logged-in user's collected stories in a three-column grid and
 * serves as the view for CollectPresenter, which loads the list, and CollectOptPresenter, which
 * removes an entry. Each onResume refreshes the logged-out overlay and then requests the list with
 * isReset false; a pull-to-refresh requests it with isReset true. Results return through resetData
 * or loadError. Both end the refresh animation and then show or hide the empty-list overlay based
 * on the adapter's row count. Long-pressing a row opens an options dialog; its delete path calls
 * cancelCollect, and a successful cancel reloads the list.
 */
package com.beltetec.czklibrary.mvp.collect;

import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltetec.czklibrary.R;
import com.beltetec.czklibrary.adapter.CollectStoryAdapter;
import com.beltetec.czklibrary.data.uidata.UiStoryData;
import com.beltetec.czklibrary.mvp.main.CollectContract;
import com.beltetec.czklibrary.ui.acitivity.base.BaseMainActivity;
import com.beltetec.czklibrary.ui.acitivity.navigator.ActivityNavigator;
import com.beltetec.czklibrary.ui.dialog.RewardDialog;
import com.beltetec.czklibrary.ui.dialog.StoryConfirmDialog;
import com.beltetec.czklibrary.ui.dialog.StoryDeleteDialog;
import com.beltetec.czklibrary.ui.dialog.StoryOptionsDialog;
import com.beltetec.czklibrary.util.display.DisplayUtil;
import com.beltetec.czklibrary.view.ErrorView;
import com.beltetec.czklibrary.view.decoration.SpaceItemDecoration;
import com.beltetec.lib.recycleview.adapter.BaseRecyclerAdapter;
import com.beltetec.library.ui.view.AbstractErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 基本说明:用户收藏
 */

public class ActivityUserCollect extends BaseMainActivity implements CollectOptContract.OptView ,CollectContract.CollectView{

    /**
     * Assigned in initViews. applyThemeColor null-checks these fields, so it can run before they
     * are set.
     */
    RecyclerView recyclerView;
    ErrorView errorView;
    ErrorView logoutView;
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initAdapter. updateEmptyView reads it without a null check, so initAdapter must
     * have run before any presenter result arrives.
     */
    private CollectStoryAdapter adapter;
    /**
     * Both presenters are created lazily by their getters. uiDestroy destroys and nulls them, so a
     * later getter call builds a fresh instance.
     */
    private CollectPresenter presenter;
    private CollectOptPresenter collectOptPresenter;

    public CollectPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CollectPresenter(this);
        }
        return presenter;
    }

    public CollectOptPresenter getCollectOptPresenter() {
        if (collectOptPresenter == null) {
            collectOptPresenter = new CollectOptPresenter(this);
        }
        return collectOptPresenter;
    }

    @Override
    public void uiDestroy() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (collectOptPresenter != null) {
            collectOptPresenter.destroy();
            collectOptPresenter = null;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.czk_activity_collect;
    }

    @Override
    protected void applyThemeColor(int color) {
        super.applyThemeColor(color);
        if(refreshLayout!=null) {
            // The refresh header gets two primary colors: the theme color and white.
            refreshLayout.setPrimaryColors(new int[]{
                    color, getResources().getColor(R.color.czk_white)
            });
        }

        if(logoutView!=null){
            logoutView.setThemeColor(color);
        }

        if(errorView!=null){
            errorView.setThemeColor(color);
        }
    }

    @Override
    protected void initViews() {
        ((TextView)findViewById(R.id.tv_title)).setText("小说收藏");
        logoutView = findViewById(R.id.logout_view);
        // Every click on the logged-out overlay opens the login screen, whatever its type.
        logoutView.setOnItemClickListener(new AbstractErrorView.OnItemClickListener() {
            @Override
            public void onItemClick(AbstractErrorView view, int type, View v) {
                ActivityNavigator.openLogin(context);
            }
        });

        errorView = findViewById(R.id.error_view);
        errorView.setOnItemClickListener(new AbstractErrorView.OnItemClickListener() {
            @Override
            public void onItemClick(AbstractErrorView view, int type, View v) {
                // Every click on the error view, including the empty-list one (type 3), hides it
                // and calls autoRefresh(). Unlike BaseCollectFragment, nothing here leads to a store.
                view.hide();
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout = findViewById(R.id.srl_refresh);
        // Load-more is off, so only a pull drives loading here, and a pull always calls
        // loadData(true).
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }
        });
        recyclerView = findViewById(R.id.lrv_list);
        // Three columns. Each item gets 10 dp, converted to pixels, above and below, and no
        // spacing at the sides.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        int space = DisplayUtil.dp2px(context,10);
        recyclerView.addItemDecoration(new SpaceItemDecoration(new Rect(0,space,0,space)));
    }



    @Override
    public void onResume() {
        super.onResume();
        // Login status is refreshed first so the logged-out overlay is current, then the list is
        // requested without reset.
        onRefreshLoginStatus();
        loadData(false);
    }

    /**
     * When logged out, no request is made and only refreshLayout.finishRefresh() is called.
     */
    private void loadData(boolean isReset){
        // When logged in, the result arrives later through resetData or loadError, and each of
        // those ends the refresh itself.
        if(isUserLogin()){
            getPresenter().loadCollects(isReset);
        }else{
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Only toggles the logged-out overlay. Unlike BaseCollectFragment it starts no load, because
     * onResume calls loadData separately.
     */
    public void onRefreshLoginStatus() {
        if (isUserLogin()) {
            logoutView.hide();
        } else {
            logoutView.show(getString(R.string.czk_status_logout),getString(R.string.czk_go_to_login),false);
        }
    }

    @Override
    protected void initAdapter() {
        // Registers the activity itself as the back button's click listener.
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Starts with a null list; rows are filled in when resetData delivers the presenter's
        // result.
        adapter = new CollectStoryAdapter(context,null, getImageLoader());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<UiStoryData>() {
            @Override
            public void onItemClick(View view, UiStoryData data, int pos) {
                // A tap opens the reader at the story's last read sequence, resuming where the
                // user stopped.
                ActivityNavigator.readStory(context, data.getId(),data.getLast_read_seq());
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<UiStoryData>() {
            @Override
            public boolean onItemLongClick(View view, UiStoryData data, int pos) {
                // A long press on a row opens the options dialog for that story.
                showItemOptions(data);
                return true;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void showItemOptions(final UiStoryData data){
        if(data!=null){
            // Each option dismisses the options dialog before it opens the next dialog, so only
            // one of them is shown at a time.
            StoryOptionsDialog.show(context, data.getId(), new StoryOptionsDialog.OnOptionClickListener() {
                @Override
                public void onDelete(DialogFragment dialog, UiStoryData data) {
                    dialog.dismiss();
                    showDeleteDialog(data);
                }

                @Override
                public void onConfirm(DialogFragment dialog, UiStoryData data) {
                    dialog.dismiss();
                    showConfirmDialog(data);
                }

                @Override
                public void onReward(DialogFragment dialog, UiStoryData data) {
                    dialog.dismiss();
                    showRewardDialog(data);
                }

                @Override
                public void onOpen(DialogFragment dialog, UiStoryData data) {
                    dialog.dismiss();
                    if(data!=null){
                        // Differs from a tap: this calls openStory with false instead of resuming
                        // the reader at the last read sequence.
                        ActivityNavigator.openStory(context, data.getId(), false);
                    }
                }
            });
        }
    }


    private void showConfirmDialog(UiStoryData data) {
        if (data != null) {
            StoryConfirmDialog.show(context, data);
        }
    }

    public void showRewardDialog(UiStoryData storyInfo) {
        if (storyInfo != null) {
            RewardDialog.show(context, storyInfo.getId(), new RewardDialog.OnRewardListener() {
                @Override
                public void onReward(DialogFragment dialog, UiStoryData storyInfo, int coin) {
                    // The reward callback only shows a toast. For example, 10 coins on a story
                    // named X shows "打赏 X,10金币".
                    showToast("打赏 " + storyInfo.getName() +","+coin+"金币");
                }
            });
        }
    }

    public void showDeleteDialog(final UiStoryData storyInfo) {
        if (storyInfo != null) {
            StoryDeleteDialog.show(context,storyInfo, "取消", "确定", new StoryDeleteDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(DialogFragment dialog,UiStoryData storyInfo) {
                    // The cancel request is sent before the dialog is dismissed. Its outcome
                    // arrives in cancelCollectOk, which reloads the list, or in
                    // cancelCollectError, which toasts the message.
                    getCollectOptPresenter().cancelCollect(storyInfo.getId());
                    dialog.dismiss();
                }

                @Override
                public void onCancel(DialogFragment dialog,UiStoryData storyInfo) {
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    protected void onViewClick(View v, int id) {
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }


    @Override
    protected void doBusiness() {

    }

    @Override
    public void loadError(String msg) {
        // finishRefresh() is only called while isRefreshing() returns true. The empty view is then
        // updated from whatever rows the adapter still holds.
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        updateEmptyView();
    }

    /**
     * Appends rows instead of replacing them. The null check lets it run before initAdapter has
     * created the adapter.
     */
    public void addData(List<UiStoryData> list){
        if(adapter!=null){
            adapter.addData(list, true);
        }
    }

    @Override
    public void resetData(List<UiStoryData> list) {
        if(adapter!=null){
            adapter.resetData(list,true);
        }
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        updateEmptyView();
    }

    private void updateEmptyView(){
        if(adapter.getItemCount() == 0){
            // Type 3 marks the empty-list state and comes with a refresh prompt. Any nonzero row
            // count takes the else branch and hides the overlay.
            errorView.show("书架空空的...","点击刷新",3,true);
        }else{
            errorView.hide();
        }
    }

    @Override
    public void collectOk(String msg) {
        // Reloads without reset after a collect succeeds. If a load is already running, the
        // presenter drops this call.
        loadData(false);
    }

    @Override
    public void collectError(String msg) {
        showToast(msg);
    }

    @Override
    public void cancelCollectOk(String msg) {
        // Deleting a story triggers the same reload, so the removed row disappears once the new
        // list arrives.
        loadData(false);
    }

    @Override
    public void cancelCollectError(String msg) {
        showToast(msg);
    }
}
