/*
 * Shows a single row, since getItemCount is 1, holding a ViewPager carousel of imageUrls. The bind
 * sets the pager's transformer, offscreen limit and a negative page margin picked by screen width.
 * It hooks two side views so a swipe or tap steps to the previous or next page, then builds
 * MainStarAdapter and starts at listSize * 20 + currentPosition. context and imageUrls are public
 * fields with no constructor, so both must be set before the first bind.
 */
package com.briteto.gamestore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briteto.gamestore.R;
import com.briteto.gamestore.weight.MainStarAdapter;
import com.briteto.gamestore.weight.MainStarViewHolder;
import com.briteto.gamestore.weight.RotationPageTransformer;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Set by the latest ACTION_DOWN on either side view, which share it; the following UP or
     * CANCEL measures its swipe from here.
     */
    public float downX;
    public float downY;
    public List<String> imageUrls;
    /**
     * Raw ViewPager index of the last selected page, not an index into imageUrls; initViewPager
     * adds it to the start offset.
     */
    public int currentPosition;
    public int listSize;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_star_data_layout, parent, false);
        return new MainStarViewHolder(view);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainStarViewHolder starHolder = (MainStarViewHolder) holder;
        // Passing true asks ViewPager to draw pages from last to first. An offscreen limit of 2
        // keeps two pages on each side created, so overlapping neighbours are already laid out.
        starHolder.viewPager.setPageTransformer(true, new RotationPageTransformer());
        starHolder.viewPager.setOffscreenPageLimit(2);
        int screenWidthPixels = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        // Negative margins make neighbouring pages overlap the current one. A 1080-pixel-wide
        // screen gets -200, a 1440-pixel one gets -280, and anything at or below 800, such as 720,
        // gets -180.
        if (screenWidthPixels > 800 && screenWidthPixels <= 1080) {
            starHolder.viewPager.setPageMargin(-200); // 设置页面间距
        } else if (screenWidthPixels>1080){
            starHolder.viewPager.setPageMargin(-280); // 设置页面间距
        }else {
            starHolder.viewPager.setPageMargin(-180); // 设置页面间距
        }
        // 设置触摸事件监听器
        starHolder.leftTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();  // 获取当前触摸位置的 X 坐标
                float y = event.getY();  // 获取当前触摸位置的 Y 坐标
                // 根据不同的触摸事件类型进行处理
                switch (event.getAction()) {
                    // Returning true for ACTION_DOWN, as the final return does, is what makes
                    // Android deliver the later UP or CANCEL to this listener.
                    case MotionEvent.ACTION_DOWN:
                        // 处理触摸按下事件
                        downX = x;
                        downY = y;
                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL is handled like UP, so an interrupted gesture still moves the pager
                    // if its direction matches.
                    case MotionEvent.ACTION_CANCEL:
                        // 计算手势的方向
                        float deltaX = x - downX;
                        float deltaY = y - downY;
                        // 根据手势方向进行处理
                        int direction = computeSwipeDirection(deltaX, deltaY);
                        // On the left view, a rightward swipe or a no-movement tap ('0') steps
                        // back one page with smooth scrolling. The other directions do nothing,
                        // but the event is still consumed.
                        switch (direction) {
                            case 'b': // 下滑
                                break;
                            case 'l': // 左滑
                                break;
                            case 'r': // 右滑
                                final int currentTwo =  starHolder.viewPager.getCurrentItem();
                                int left1 = currentTwo-1;
                                starHolder.viewPager.setCurrentItem(left1, true);
                                return true;
                            case 't': // 上滑
                                break;
                            case '0': // 无方向
                                int left = starHolder.viewPager.getCurrentItem()-1;
                                starHolder.viewPager.setCurrentItem(left, true);
                                return true;
                        }
                        break;
                }
                // 返回 true 表示消费了该事件，不再继续传递
                return true;
            }
        });
        starHolder.rightTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();  // 获取当前触摸位置的 X 坐标
                float y = event.getY();  // 获取当前触摸位置的 Y 坐标
                // 根据不同的触摸事件类型进行处理
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 处理触摸按下事件
                        downX = x;
                        downY = y;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 计算手势的方向
                        float deltaX = x - downX;
                        float deltaY = y - downY;
                        // 根据手势方向进行处理
                        int direction = computeSwipeDirection(deltaX, deltaY);
                        // The right view mirrors this: a leftward swipe or a no-movement tap
                        // advances one page, and the other directions are consumed with no effect.
                        switch (direction) {
                            case 'b': // 下滑
                                break;
                            case 'l': // 左滑
                                // 处理触摸抬起事件
                                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                                    int next = starHolder.viewPager.getCurrentItem()+1;
                                    starHolder.viewPager.setCurrentItem(next, true);
                                }
                                return true;
                            case 'r': // 右滑
                                break;
                            case 't': // 上滑
                                break;
                            case '0': // 无方向
                                int right = starHolder.viewPager.getCurrentItem()+1;
                                starHolder.viewPager.setCurrentItem(right, true);
                                return true;
                        }
                        break;
                }

                // 返回 true 表示消费了该事件，不再继续传递
                return true;
            }
        });
        // Must be assigned before initViewPager, which passes listSize to MainStarAdapter and
        // multiplies it for the start page.
        listSize = imageUrls.size();
        initViewPager(starHolder, imageUrls);
        starHolder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // 记录当前选中页面的位置
                currentPosition = position;
                starHolder.viewPager.setTranslationX(1);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }
    /**
     * With 5 images and currentPosition 0, the pager opens at item 100. A rebind after
     * currentPosition became 102 opens it at 202.
     */
    public final void initViewPager(MainStarViewHolder holder, List<String> list) {
        MainStarAdapter adapter = new MainStarAdapter(list, context, holder.viewPager, listSize);
        holder.viewPager.setAdapter(adapter);
        // 从靠中间的位置开始，使前后两个方向都能滑动
        holder.viewPager.setCurrentItem(listSize * 20 + currentPosition);
    }
    /**
     * Picks the dominant axis by magnitude and returns a char code. dx 30, dy -10 gives 'r', and
     * dx 0, dy -8 gives 't'. A tie goes to the vertical branch, so dx 5, dy 5 gives 'b'. Only a
     * gesture with no movement at all reaches '0'.
     */
    public final int computeSwipeDirection(float deltaX, float deltaY) {
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            // 横向滑动
            if (deltaX == 0) {
                return '0'; // 无方向
            } else if (deltaX > 0) {
                return 'r'; // 右滑
            } else {
                return 'l'; // 左滑
            }
        } else {
            // 纵向滑动
            if (deltaY == 0) {
                return '0'; // 无方向
            } else if (deltaY > 0) {
                return 'b'; // 下滑
            } else {
                return 't'; // 上滑
            }
        }
    }
}
