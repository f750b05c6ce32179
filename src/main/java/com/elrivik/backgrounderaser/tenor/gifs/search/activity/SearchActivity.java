/*
 * Shows GIF results for a query passed in the intent, in a two-column staggered grid with a header
 * item on top, and loads more pages as the user scrolls down. loadGifs requests 18 results
 * starting at nextPosition and passes the reply to SearchGifsCallback along with the isNext flag.
 * onGifsLoaded and onEmptyResult take an isLoadMore flag that tells a fresh search from an
 * appended page. onGifsLoaded stores the next cursor, replaces or appends items and clears
 * loadingMore, and the scroll listener starts a new page only while loadingMore is false and
 * nextPosition is not empty. Tapping a tag replaces this screen with a search for that tag.
 */
package com.elrivik.backgrounderaser.tenor.gifs.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fp.stickerbox.R;
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment;
import com.elrivik.backgrounderaser.tenor.gifs.search.widget.TenorStaggeredGridLayoutManager;

import adapters.GifResultsAdapter;
import api.ApiClient;
import base.EndlessScrollListener;
import decorations.GifSpacingDecoration;
import display.DisplayUtils;
import holders.TagHolder;
import items.GifItem;
import models.Result;
import presenters.SearchGifsCallback;
import presenters.SearchPresenter;
import recycler.ListItem;
import responses.GifsResponse;
import utils.ListUtils;
import views.SearchGifsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

/**
 * Activity class for displaying list of searched gifs.
 *
 */
public class SearchActivity extends AppCompatActivity implements SearchGifsView {


    /**
     * Name of the key for passing search query through Intent
     */
    public static final String KEY_SEARCH_QUERY = "KEY_QUERY";

    /**
     * RecylerView containing list of Gifs by specific query
     */
    public RecyclerView resultsRecyclerView;

    /**
     * Current query for searched string
     */
    public String query;

    /**
     * Position for next set of gifs
     */
    public String nextPosition = "";

    /**
     * Resposible for setting data in {@link #resultsRecyclerView}
     */
    public GifResultsAdapter<SearchActivity> adapter;

    /**
     * Refernece to the {@link #resultsRecyclerView} layout manager
     */
    public TenorStaggeredGridLayoutManager layoutManager;

    /**
     * Responsible for fetching searched gifs and call functions for display results
     */
    public SearchPresenter presenter;

    /**
     * Prevents creating multiple load more task for view
     */
    public boolean loadingMore;



    /**
     * TextView for searched query
     */
    public TextView queryText;

    /**
     * Snapshot of CreateStickerNewFragment.pickedCount taken in onCreate and checked in onResume.
     */
    public int launchCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Setup errors are swallowed; for example, if the intent has no query extra, trim() throws
        // and the screen is left without a header or results.
        try{
            launchCount = CreateStickerNewFragment.pickedCount;


            queryText = (TextView) findViewById(R.id.as_tv_query);
            resultsRecyclerView = (RecyclerView) findViewById(R.id.as_rv_recyclerview);

            ImageView backButton = (ImageView) findViewById(R.id.as_ib_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            query = getIntent().getStringExtra(KEY_SEARCH_QUERY).trim();
            // A query that is blank after trimming ends setup here, so no presenter, adapter or
            // scroll listener is created.
            if (TextUtils.isEmpty(query))
                return;
            queryText.setText(query);
            presenter = new SearchPresenter(this);

            adapter = new GifResultsAdapter<>(this);
            // A tag tap starts a new search for that tag and finishes this screen, so Back skips
            // the old results.
            adapter.tagClickListener = new TagHolder.OnTagClickListener() {
                @Override
                public void onTagClicked(int position, @NonNull String username, @NonNull String query) {
                    Intent intent = new Intent(SearchActivity.this, SearchActivity.class);
                    intent.putExtra(KEY_SEARCH_QUERY, query);
                    startActivity(intent);
                    finish();
                }
            };
            if (!(query == null)){
                adapter.query = query;
            }

            layoutManager = new TenorStaggeredGridLayoutManager();
            // A 4dp gap converted to pixels for the spacing between GIF tiles.
            int gap = DisplayUtils.dpToPx(this, 4.0f);
            resultsRecyclerView.addItemDecoration(new GifSpacingDecoration(gap));
            resultsRecyclerView.setAdapter(adapter);
            resultsRecyclerView.setLayoutManager(layoutManager);
            resultsRecyclerView.addOnScrollListener(new EndlessScrollListener<SearchActivity>(this) {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {
                        // Total item count, including the header, that the last visible position
                        // is compared against.
                        int diff = recyclerView.getLayoutManager().getItemCount();
                        SearchActivity activity = SearchActivity.this;

                        // Highest last visible position over all spans
                        RecyclerView.LayoutManager manager = activity.layoutManager;
                        // For a staggered grid, each span reports its own last visible position
                        // and the loop keeps the highest; spans showing 10 and 11 give 11.
                        boolean staggered = manager instanceof StaggeredGridLayoutManager;
                        int managerSpanCount = staggered ? ((StaggeredGridLayoutManager) manager).getSpanCount()
                                : manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
                        int lastVisibleItem = -1;
                        for (int span = managerSpanCount - 1; span >= 0; span--) {
                            int position;
                            if (staggered) {
                                position = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)[span];
                            } else {
                                // Without a staggered grid the same single position is read on
                                // every pass of the loop.
                                position = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                            }
                            if (lastVisibleItem == -1 || lastVisibleItem < position) {
                                lastVisibleItem = position;
                            }
                        }

                        RecyclerView.LayoutManager currentManager = recyclerView.getLayoutManager();
                        // A page is requested once the last visible item is within three rows of
                        // the end; with 2 spans, position 11 and 17 items gives 11 + 6 >= 17, so
                        // it loads.
                        int spanCount = currentManager instanceof StaggeredGridLayoutManager
                                ? ((StaggeredGridLayoutManager) currentManager).getSpanCount()
                                : currentManager instanceof GridLayoutManager ? ((GridLayoutManager) currentManager).getSpanCount()
                                : 1;
                        // An empty next position means the last page is shown.
                        if (!activity.loadingMore && !TextUtils.isEmpty(activity.nextPosition) && ((lastVisibleItem + spanCount * 3) >= diff)) {
                            // Set before the request so later scroll events do not start a
                            // duplicate one; onGifsLoaded resets it.
                            activity.loadingMore = true;
                            activity.loadGifs(activity.query, true);
                        }
                    }
                }
            });
            // The first load is a fresh search, which resets the cursor and the list.
            loadGifs(query, false);
        }catch (Exception e){

        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        if (CreateStickerNewFragment.pickedCount > launchCount) {
            onBackPressed();
        }
    }

    @Override
    public final Context getContext() {
        // Base context used in loadGifs to get the ApiClient instance and the service IDs.
        return getBaseContext();
    }

    public final void loadGifs(String query, boolean isNext) {
        // A fresh search restarts from an empty cursor and an empty list.
        if (!isNext) {
            nextPosition = "";
            adapter.items.clear();
            List<ListItem> items = adapter.items;
            // Put the header item back on top of the list
            if (ListUtils.isEmpty(items) || items.get(0).viewType != 1) {
                // The list was just cleared, so a fresh search always puts the header back at
                // position 0; viewType 1 marks header items.
                items.add(0, GifResultsAdapter.HEADER_ITEM);
                adapter.notifyItemRangeInserted(0, 1);
            }
        }
        // An empty query sends no request, so the list holds only the header.
        if (!TextUtils.isEmpty(query)) {
            String searchQuery = TextUtils.isEmpty(query) ? "" : query;
            // Asks for 18 results at a time; nextPosition is empty for a fresh search and holds
            // the last returned cursor when loading more.
            ApiClient.getInstance(((SearchGifsView) presenter.getView()).getContext())
                    .search(ApiClient.getServiceIds(((SearchGifsView) presenter.getView()).getContext()), searchQuery, 18, nextPosition)
                    .enqueue(new SearchGifsCallback(presenter.viewRef, isNext));
        }

    }

    @Override
    public final void onGifsLoaded(@NonNull GifsResponse gifResult, boolean isLoadMore) {

        // Stored first; an empty or null cursor stops further paging, because the scroll listener
        // checks it with TextUtils.isEmpty.
        nextPosition = gifResult.getNext();

        List<Result> gifs = gifResult.getResults();
        // A null result list is treated like an empty one.
        if (ListUtils.isEmpty(gifs)) {
            gifs = Collections.emptyList();
        }
        List<ListItem> gifModels = new ArrayList<>();
        if (!ListUtils.isEmpty(gifs)) {
            for (int i = 0; i < gifs.size(); i++) {
                gifModels.add(new GifItem(gifs.get(i)));
            }
        }
        // A fresh search with no GIFs replaces everything, including the header, with a single
        // empty-state item.
        if (ListUtils.isEmpty(gifModels) && !isLoadMore) {
            List<ListItem> items = adapter.items;
            items.clear();
            adapter.loadedItems.clear();
            items.add(GifResultsAdapter.EMPTY_ITEM);
            adapter.notifyDataSetChanged();
        } else {
            if (!isLoadMore) {
                // Drop everything except the header items
                synchronized (adapter) {
                    // Removes every item that is not a header (viewType 1), so the header stays
                    // above the new results.
                    ListIterator<ListItem> iterator = adapter.items.listIterator();
                    Stack<Integer> removedPositions = new Stack<>();
                    while (iterator.hasNext()) {
                        int position = iterator.nextIndex();
                        if (iterator.next().viewType != 1) {
                            iterator.remove();
                            removedPositions.push(position);
                        }
                    }
                }
                // loadedItems is reset along with the list for a fresh result set.
                adapter.loadedItems.clear();
            }
            if (!ListUtils.isEmpty(gifModels) && gifModels.get(0) instanceof GifItem) {
                // The count is taken before addAll so the insert range starts at the old end; 19
                // items plus 18 new ones notify positions 19 to 36.
                int itemCount = adapter.getItemCount();
                adapter.items.addAll(gifModels);
                if (!isLoadMore) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(itemCount, gifModels.size());
                }
            }
        }
        // Cleared after each loaded page so the next scroll near the end can request another one.
        loadingMore = false;
    }

    @Override
    public final void onEmptyResult(boolean isLoadMore) {
        // An empty load-more result leaves the shown list as it is.
        if (!isLoadMore) {
            List<ListItem> items = adapter.items;
            items.clear();
            adapter.loadedItems.clear();
            items.add(GifResultsAdapter.EMPTY_ITEM);
            adapter.notifyDataSetChanged();
        }
    }

}
