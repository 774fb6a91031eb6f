/*
 * Fragment that shows the logged-in user's collected stories in a three-column pull-to-refresh
 * grid and serves as the view for CollectPresenter and CollectOptPresenter. Login state is
 * rechecked on each onResume and on every RxBus event with code 201. Both paths go through
 * onRefreshLoginStatus, which loads the list when logged in and shows the logged-out overlay
 * otherwise. Results return through resetData or loadError; these stop the refresh animation and
 * choose between the list and an empty overlay whose button leads to the store through the hosting
 * activity. Long-press options match ActivityUserCollect, and a successful delete reloads the
 * list.
 */
package com.beltetec.czklibrary.mvp.collect;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltetec.czklibrary.R;
import com.beltetec.czklibrary.adapter.CollectStoryAdapter;
import com.beltetec.czklibrary.data.uidata.UiStoryData;
import com.beltetec.czklibrary.mvp.main.CollectContract;
import com.beltetec.czklibrary.ui.acitivity.navigator.ActivityNavigator;
import com.beltetec.czklibrary.ui.dialog.RewardDialog;
import com.beltetec.czklibrary.ui.dialog.StoryConfirmDialog;
import com.beltetec.czklibrary.ui.dialog.StoryDeleteDialog;
import com.beltetec.czklibrary.ui.dialog.StoryOptionsDialog;
import com.beltetec.czklibrary.ui.fragment.base.BaseMainFragment;
import com.beltetec.czklibrary.util.display.DisplayUtil;
import com.beltetec.czklibrary.view.ErrorView;
import com.beltetec.czklibrary.view.decoration.SpaceItemDecoration;
import com.beltetec.lib.recycleview.adapter.BaseRecyclerAdapter;
import com.beltetec.library.ui.view.AbstractErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import oacg.com.rxbus.BusSubscribe;
import oacg.com.rxbus.RxBus;
import oacg.com.rxbus.ThreadMode;

/**
 * FragmentCollect subclasses this, swapping the layout and supplying a title bar view.
 */
public class BaseCollectFragment extends BaseMainFragment implements CollectOptContract.OptView,CollectContract.CollectView{

    /**
     * Assigned in initView. applyThemeColor null-checks these fields so it works before they
     * exist.
     */
    RecyclerView recyclerView;
    ErrorView errorView;
    ErrorView logoutView;
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initListener with no rows. updateEmptyView and hideRefreshing use their targets
     * without null checks.
     */
    private CollectStoryAdapter adapter;
    private CollectPresenter presenter;
    private CollectOptPresenter collectOptPresenter;
    /**
     * Implemented by a hosting activity that can switch to the store; onActivityCreated picks it
     * up.
     */
    public interface StoreNavigator{
        void goToStore();
    }
    /**
     * Null when the activity does not implement StoreNavigator, or after uiDestroy. The empty-list
     * button then does nothing.
     */
    private StoreNavigator storeNavigator;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so bus events reach this fragment for its whole
        // created lifetime, including while its view is gone.
        RxBus.get().register(this);

    }
    @Override
    public void onDestroy(){
        RxBus.get().unregister(this);
        super.onDestroy();
    }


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
        super.uiDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (collectOptPresenter != null) {
            collectOptPresenter.destroy();
            collectOptPresenter = null;
        }
        // Dropped along with the presenters; the getters recreate presenters on demand.
        storeNavigator=null;
    }

    /**
     * Events with code 201 arrive on the main thread. The isViewCreated check skips the update
     * until the views exist, because onRefreshLoginStatus touches logoutView, refreshLayout and
     * the presenter.
     */
    @BusSubscribe(code = 201,threadMode = ThreadMode.MAIN)
    public void onLoginStatusChange(Boolean isLogin){
        if(isViewCreated()){
            onRefreshLoginStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // No separate load call here: onRefreshLoginStatus starts the load itself when logged in.
        onRefreshLoginStatus();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.czk_fragment_collect_full;
    }

    @Override
    protected View getTitleBarView() {
        // This layout has no title bar; FragmentCollect overrides this to return its own.
        return null;
    }


    @Override
    protected void applyThemeColor(int color) {
        super.applyThemeColor(color);
        if(refreshLayout!=null) {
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
    public void initView(View v) {
        logoutView = v.findViewById(R.id.logout_view);
        logoutView.setOnItemClickListener(new AbstractErrorView.OnItemClickListener() {
            @Override
            public void onItemClick(AbstractErrorView view, int type, View v) {
                // Every click on the logged-out overlay opens the login screen, whatever its type.
                ActivityNavigator.openLogin(getActivity());
            }
        });
        errorView = v.findViewById(R.id.error_view);
        errorView.setOnItemClickListener(new AbstractErrorView.OnItemClickListener() {
            @Override
            public void onItemClick(AbstractErrorView view, int type, View v) {
                // type 3 is the empty-list button, which leads to the store
                if(type== 3){
                    if(storeNavigator!=null){
                        storeNavigator.goToStore();
                    }
                }else {
                    // Any other type hides the view and calls autoRefresh() on refreshLayout.
                    view.hide();
                    refreshLayout.autoRefresh();
                }
            }
        });
        refreshLayout = v.findViewById(R.id.srl_refresh);
        // Load-more is off, so only pulls and login refreshes load data, and a pull always passes
        // isReset true.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }
        });
        recyclerView = v.findViewById(R.id.lrv_list);
        // Three columns. Each item gets 10 dp, converted to pixels, above and below, and no
        // spacing at the sides.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        int space = DisplayUtil.dp2px(getActivity(),10);
        recyclerView.addItemDecoration(new SpaceItemDecoration(new Rect(0,space,0,space)));
    }

    @Override
    public void initListener(View v) {
        // Built here rather than in initView, with a null starting list; recyclerView must already
        // be found by initView before setAdapter runs.
        adapter = new CollectStoryAdapter(getActivity(),null, getImageLoader());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<UiStoryData>() {
            @Override
            public void onItemClick(View view, UiStoryData data, int pos) {
                // A tap opens the reader at the story's last read sequence.
                ActivityNavigator.readStory(getActivity(), data.getId(),data.getLast_read_seq());
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<UiStoryData>() {
            @Override
            public boolean onItemLongClick(View view, UiStoryData data, int pos) {
                showItemOptions(data);
                return true;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void showItemOptions(final UiStoryData data){
        if(data!=null){
            // Each option dismisses this dialog before opening the next, so only one dialog is
            // shown at a time.
            StoryOptionsDialog.show(getActivity(), data.getId(), new StoryOptionsDialog.OnOptionClickListener() {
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
                        // Unlike a tap, this calls openStory with false rather than resuming at
                        // the last read sequence.
                        ActivityNavigator.openStory(getActivity(), data.getId(), false);
                    }
                }
            });
        }
    }



    private void showConfirmDialog(UiStoryData data) {
        if (data != null) {
            StoryConfirmDialog.show(getActivity(), data);
        }
    }

    public void showRewardDialog(UiStoryData storyInfo) {
        if (storyInfo != null) {
            RewardDialog.show(getActivity(), storyInfo.getId(), new RewardDialog.OnRewardListener() {
                @Override
                public void onReward(DialogFragment dialog, UiStoryData storyInfo, int coin) {
                    // Only shows a toast. For example, 10 coins on a story named X shows "打赏
                    // X,10金币".
                    showToast("打赏 " + storyInfo.getName() +","+coin+"金币");
                }
            });
        }
    }
    public void showDeleteDialog(final UiStoryData storyInfo) {
        if (storyInfo != null) {
            StoryDeleteDialog.show(getActivity(),storyInfo, "取消", "确定", new StoryDeleteDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(DialogFragment dialog,UiStoryData storyInfo) {
                    // Sent before dismissing. cancelCollectOk reloads the list; cancelCollectError
                    // toasts the message.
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
    public void onViewClick(View v, int id) {

    }

    private void loadData(boolean isReset){
        if(isUserLogin()){
            getPresenter().loadCollects(isReset);
        }else{
            // Logged out: only an ongoing refresh is stopped, and the list stays as it was.
            hideRefreshing();
        }
    }

    public void onRefreshLoginStatus() {
        if (isUserLogin()) {
            // Loads without reset, then hides the overlay. The presenter drops the load if one is
            // already in flight, for example when a bus event and onResume come close together.
            getPresenter().loadCollects(false);
            logoutView.hide();
        } else {
            // Any running refresh is stopped before the logged-out overlay is shown. The grid
            // keeps whatever rows it already had.
            hideRefreshing();
            logoutView.show(getString(R.string.czk_status_logout),getString(R.string.czk_go_to_login),false);
        }

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void loadError(String msg) {
        // On failure the rows already shown are kept, and the overlay is chosen from their count.
        hideRefreshing();
        updateEmptyView();
    }

    /**
     * finishRefresh() is only called while isRefreshing() returns true.
     */
    private void hideRefreshing(){
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
    }

    public void addData(List<UiStoryData> list){
        if(adapter!=null){
            adapter.addData(list, true);
        }
    }

    @Override
    public void resetData(List<UiStoryData> list) {
        if(adapter!=null){
            // Rows are replaced first so hideRefreshing and updateEmptyView see the new list; a
            // zero-row result shows the empty overlay.
            adapter.resetData(list,true);
        }

        hideRefreshing();
        updateEmptyView();
    }

    private void updateEmptyView(){
        if(adapter.getItemCount() == 0){
            // Type 3 makes a click on this overlay's button go to the store through storeNavigator
            // instead of refreshing.
            errorView.show(getString(R.string.czk_collect_data_empty),getString(R.string.czk_go_to_browser),3,true);
        }else{
            errorView.hide();
        }
    }

    @Override
    public void collectOk(String msg) {
        // Reloads without reset after a collect succeeds.
        loadData(false);
    }

    @Override
    public void collectError(String msg) {
        showToast(msg);
    }

    @Override
    public void cancelCollectOk(String msg) {
        // Same reload after a removal, so the deleted row disappears once the new list arrives.
        loadData(false);
    }

    @Override
    public void cancelCollectError(String msg) {
        showToast(msg);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Any host activity is accepted. storeNavigator is set only when that activity implements
        // StoreNavigator and otherwise keeps its previous value.
        if(activity instanceof StoreNavigator){
            storeNavigator = (StoreNavigator) activity;
        }
    }
}
