/*
 * Shows a two-column staggered grid of tags loaded through TagsPresenter, with a search box that
 * opens SearchActivity for queries of at least two characters. onCreate sets up the API client,
 * the search listener and the grid, shows a shimmer placeholder and asks the presenter to load
 * tags. The presenter answers through showGifs or showEmptyMessage, and both hide the shimmer. The
 * screen records CreateStickerNewFragment.pickedCount at creation, and on resume it closes itself
 * through onBackPressed once that counter has grown.
 */
package com.elrivik.backgrounderaser.tenor.gifs.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fp.stickerbox.R;
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment;
import com.google.android.material.snackbar.Snackbar;
import com.elrivik.backgrounderaser.tenor.gifs.search.widget.TenorStaggeredGridLayoutManager;

import adapters.TagsAdapter;
import api.ApiClient;
import app.ads.AdConfig;
import decorations.TagSpacingDecoration;
import display.DisplayUtils;
import items.TagItem;
import models.Tag;
import presenters.TagsPresenter;
import utils.ListUtils;
import views.TagsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity class to display categories and corresponding gifs of that categories.
 *
 */
public class GifsLoadingActivity extends AppCompatActivity implements TagsView {

    public static final int INITIAL_COUNT = 0;

    public EditText searchInput;

    /**
     * RecyclerView containing list of Tags or Category names
     */
    public RecyclerView tagsRecyclerView;

    /**
     * Adapter for Tags {@link #tagsRecyclerView}
     */
    public TagsAdapter<GifsLoadingActivity> adapter;

    /**
     * Responsible for loading tags and call methods to display tags
     */
    public TagsPresenter tagLoader;

    public ShimmerFrameLayout shimmerLayout;
    /**
     * Snapshot of CreateStickerNewFragment.pickedCount taken in onCreate, so onResume can tell
     * whether the counter has grown while this screen was open.
     */
    public int launchCount = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifs);
        launchCount = CreateStickerNewFragment.pickedCount;
        // The GIF API is the content server's (the base-URL setting).
        ApiClient.init(this, AdConfig.INSTANCE.getBaseUrl());

        searchInput = (EditText) findViewById(R.id.am_et_search);
        shimmerLayout = findViewById(R.id.shimmer_recycler_view);


        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String query = v.getText().toString().trim();
                // The length check runs before actionId is looked at, so any editor action with
                // fewer than two trimmed characters shows the toast and is consumed; for example
                // "a " trims to "a" and is rejected.
                if (query.length() < 2){
                    Toast.makeText(GifsLoadingActivity.this, getString(R.string.search_error), Toast.LENGTH_LONG).show();
                    return true;
                }else if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    String searchQuery = !TextUtils.isEmpty(query) ? query.trim() : "";
                    Intent intent = new Intent(GifsLoadingActivity.this, SearchActivity.class);
                    // The trimmed query travels under SearchActivity.KEY_SEARCH_QUERY, which
                    // SearchActivity reads in its onCreate.
                    intent.putExtra(SearchActivity.KEY_SEARCH_QUERY, searchQuery);
                    startActivity(intent);
                    return true;
                }
                // Returning false for other actions lets the editor's default handling run.
                return false;
            }
        });


        tagsRecyclerView = (RecyclerView) findViewById(R.id.am_rv_tags);
        // A 2dp gap converted to pixels so the spacing between tags looks the same on every screen
        // density.
        int gap = DisplayUtils.dpToPx(this, 2.0f);
        tagsRecyclerView.addItemDecoration(new TagSpacingDecoration(gap));
        TenorStaggeredGridLayoutManager tagsLayoutManager = new TenorStaggeredGridLayoutManager();
        tagsRecyclerView.setLayoutManager(tagsLayoutManager);
        // Any exception during setup is swallowed, so the screen keeps whatever state it had
        // reached, possibly with no adapter or presenter.
        try {
            adapter = new TagsAdapter<>(this);
            tagsRecyclerView.setAdapter(adapter);
            tagLoader = new TagsPresenter(this);

            // All views are initialized, hence fetch Tag names
            shimmerLayout.setVisibility(View.VISIBLE);
            // Results arrive later through showGifs or showEmptyMessage, not as a return value.
            tagLoader.loadTags(getBaseContext());

        }catch (Exception e){

        }
    }

    @Override
    public final Context getContext() {
        // Returns the base context, not the activity itself, to TagsView callers.
        return getBaseContext();
    }

    @Override
    public final void showGifs(List<Tag> tags) {
        shimmerLayout.setVisibility(View.GONE);
        Log.d("ffnet", "onReceiveReactionsSucceeded: "+tags.toString());
        List<TagItem> tagModels = new ArrayList<>();
        for (Tag tag : tags) {
            tagModels.add(new TagItem(tag));
        }
        // Clearing first makes each delivery replace the grid rather than append to it, and an
        // empty tag list leaves the grid empty.
        adapter.items.clear();
        if (!ListUtils.isEmpty(tagModels)) {
            adapter.items.addAll(tagModels);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public final void showEmptyMessage() {
        shimmerLayout.setVisibility(View.GONE);
        Snackbar.make(findViewById(R.id.root_view), "No GIFs Available. Please try again Later.", Snackbar.LENGTH_SHORT).show();
    }


    @Override
    public final void onResume() {
        super.onResume();

        // The comparison is strict, so the screen closes only when pickedCount has risen above the
        // value seen at creation.
        if (CreateStickerNewFragment.pickedCount > launchCount) {
            onBackPressed();
        }
    }
}
