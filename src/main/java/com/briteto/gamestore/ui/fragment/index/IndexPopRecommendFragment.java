/*
 * Shows a vertical list of 100 placeholder rows and reports its scroll position to the parent home
 * fragment, which fades its header to match. Each onScrolled callback reads the list's current
 * vertical offset, stores it in scrollOffset and passes it to IndexFragment.updateHeaderAlpha.
 * This fragment must therefore be hosted as a child of IndexFragment.
 */
package com.briteto.gamestore.ui.fragment.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.fragment.IndexFragment;

public class IndexPopRecommendFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Holds the last offset read in onScrolled; it stays 0 until the list first scrolls.
     */
    public int scrollOffset = 0;
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_pop_recommend, container, false);
        ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark);


        recyclerView = view.findViewById(R.id.recyclerView);

        // 设置 RecyclerView 的 LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        PopRecommendAdapter adapter = new PopRecommendAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // computeVerticalScrollOffset gives the total distance scrolled from the top in
                // pixels, as estimated by the layout manager, rather than this event's dy.
                scrollOffset = recyclerView.computeVerticalScrollOffset();


                // The parent is cast directly, so this page must be added through IndexFragment's
                // child fragment manager.
                IndexFragment parent = (IndexFragment) getParentFragment();
                parent.updateHeaderAlpha(scrollOffset);

            }



        });

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    public class PopRecommendAdapter extends RecyclerView.Adapter<PopRecommendAdapter.PopRecommendViewHolder> {

        @Override
        public PopRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // With attachToRoot false, the row gets the RecyclerView's layout params but is not
            // attached here; the RecyclerView attaches it itself.
            View view = inflater.inflate(R.layout.index_pop_recommend_item, parent, false);
            return new PopRecommendViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PopRecommendViewHolder holder, int position) {
            holder.bindItem(position);
        }

        @Override
        public int getItemCount() {
            // The list always has exactly 100 rows. bindItem changes nothing, so each row shows
            // its layout as inflated.
            return 100;
        }

        public class PopRecommendViewHolder extends RecyclerView.ViewHolder {
            public void bindItem(int position) {

            }

            public PopRecommendViewHolder(View itemView) {

                super(itemView);

            }

        }
    }
}
