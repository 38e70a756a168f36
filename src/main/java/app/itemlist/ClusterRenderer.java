/*
 * Renders map clusters as count bubbles. getClusterIcon rounds a cluster's size to a bucket, draws
 * a coloured bubble with the count once per bucket and caches it. The constructor builds one
 * bubble generator, and every icon is drawn with that same view and dot drawable. bindListeners
 * sets click listeners on the cluster manager's two marker collections. onClustersChanged passes
 * each new cluster set to a handler through a field under its lock. findNearest picks the closest
 * screen point within the strategy's maximum distance.
 */
package app.itemlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.google.firebase.messaging.BubbleIconGenerator;
import com.google.maps.android.ui.RotationLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.geometry.ScreenPoint;
import app.libraries.WrapperAdapter;
import app.lookup.MarkerLookup;
import app.mapicons.MarkerIcon;
import app.mapicons.MarkerSpec;
import app.mapitems.MapItem;
import app.markers.MarkerCollection;
import app.schedule.MapHandle;
import app.screens2.MapDescriptors;
import heatmap.Cluster;
import heatmap.ClusterManager;
import ui.widget.DualIconDrawable;
import ui.widget.SquareTextView;

public class ClusterRenderer implements EventData {
    /**
     * Ascending size thresholds; getClusterIcon rounds sizes above 10 down to one of these.
     */
    public static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();
    public final long animationDuration;
    public Set clusterSet;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Set activeClusters = Collections.newSetFromMap(new ConcurrentHashMap());
    /**
     * Maps a bucket value to its rendered icon, so each bucket's bitmap is drawn only once.
     */
    public final SparseArray iconCache;
    public final MessagesDependencies clusterCache;
    public MarkerLookup pendingClusters;
    public final CommissionSpec handler;

    public MarkerLookup pendingMarkers;
    public final boolean animate;
    public final ClusterManager clusterManager;
    public final MapHandle manager;
    public final MessagesDependencies markerCache;
    public final int minClusterSize;
    public float zoom;
    public final BubbleIconGenerator iconGenerator;
    public final ShapeDrawable dotDrawable;

    public ClusterRenderer(Context context, MapHandle mapPresenter, ClusterManager clusterManager) {
        SquareTextView squareTextView;
        TextView textView = null;
        this.iconCache = new SparseArray();
        this.clusterCache = new MessagesDependencies(0);
        this.minClusterSize = 4;
        this.markerCache = new MessagesDependencies(0);
        // The handler receives this renderer and takes each new cluster set from it through
        // onClustersChanged.
        this.handler = new CommissionSpec(this);
        this.manager = mapPresenter;
        this.animate = true;
        this.animationDuration = 300L;
        // Density converts dp to pixels for the padding and the ring inset set below.
        float density = context.getResources().getDisplayMetrics().density;
        BubbleIconGenerator generator = new BubbleIconGenerator();
        generator.context = context;
        DualIconDrawable bubbleDrawable = new DualIconDrawable(context);
        // The bubble layout is inflated with no parent, so it is laid out by hand when each icon
        // is drawn.
        ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, (ViewGroup) null);
        generator.container = container;
        View childAt = (RotationLayout) container.getChildAt(0);
        generator.rotationLayout = childAt;
        generator.textView = (TextView) childAt.findViewById(R.id.amu_text);
        bubbleDrawable.tintColor = -1;
        generator.setBackground(bubbleDrawable);
        TextView generatorTextView = (TextView) generator.textView;
        if (generatorTextView != null) {
            generatorTextView.setTextAppearance(context, 2131952907);
        }
        // The generator is stored before its content is replaced below, because the next steps
        // reach its rotation layout through this field.
        this.iconGenerator = generator;
        // Replace the bubble's content with a square text view for the cluster count.
        squareTextView = new SquareTextView(context);
        squareTextView.verticalOffset = 0;
        squareTextView.horizontalOffset = 0;
        squareTextView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        squareTextView.setId(R.id.amu_text);
        // At density 2.0 the padding is 24 px on each side; the cast drops any fraction.
        int padding = (int) (12.0f * density);
        squareTextView.setPadding(padding, padding, padding, padding);
        RotationLayout rotationLayout = (RotationLayout) this.iconGenerator.rotationLayout;
        // Removing the inflated children leaves the square text view as the only content.
        rotationLayout.removeAllViews();
        rotationLayout.addView(squareTextView);
        // Looking the text view up again by id points the generator's textView at the new view. If
        // that view is not a TextView, null is stored and no text is set on icons.
        View viewFindViewById = rotationLayout.findViewById(R.id.amu_text);
        if (viewFindViewById instanceof TextView) {
            textView = (TextView) viewFindViewById;
        }
        this.iconGenerator.textView = textView;
        if (textView != null) {
            textView.setTextAppearance(context, 2131952909);
        }
        // The inner dot, whose colour getClusterIcon sets for each bucket.
        this.dotDrawable = new ShapeDrawable(new OvalShape());
        ShapeDrawable outlineDrawable = new ShapeDrawable(new OvalShape());
        outlineDrawable.getPaint().setColor(-2130706433);
        ShapeDrawable[] shapeDrawableArr = {outlineDrawable, this.dotDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(shapeDrawableArr);
        int inset = (int) (density * 3.0f);
        // Layer 1 is the dot, inset by 3 dp on each side so the outer oval shows as a ring around
        // it; at density 2.0 the inset is 6 px.
        layerDrawable.setLayerInset(1, inset, inset, inset, inset);
        // This replaces the bubble background set earlier, so icons show the layered circle.
        this.iconGenerator.setBackground(layerDrawable);
        this.clusterManager = clusterManager;
    }

    /**
     * Returns the point closest to target whose squared distance is below the strategy's maximum
     * distance squared. It returns null for a null or empty list, or when no point is that close.
     * Comparing squared distances avoids a square root. Example: a maximum of 100 gives a limit of
     * 10000. A point at offset 30,40 has 2500 and is chosen; one at 60,80 has exactly 10000 and is
     * never chosen.
     */
    public static ScreenPoint findNearest(ClusterRenderer clusterRenderer, ArrayList points, ScreenPoint target) {
        clusterRenderer.getClass();
        ScreenPoint nearest = null;
        if (points != null && !points.isEmpty()) {
            int maxDistance = clusterRenderer.clusterManager.strategy.getMaxDistance();
            double minDistanceSquared = maxDistance * maxDistance;
            Iterator it = points.iterator();
            while (it.hasNext()) {
                ScreenPoint candidate = (ScreenPoint) it.next();
                double dx = candidate.x - target.x;
                double dy = candidate.y - target.y;
                double distanceSquared = (dy * dy) + (dx * dx);
                // The comparison is strict, so on a tie the earlier point is kept.
                if (distanceSquared < minDistanceSquared) {
                    nearest = candidate;
                    minDistanceSquared = distanceSquared;
                }
            }
        }
        return nearest;
    }

    /**
     * Sets click, info-window click and info-window long-click listeners on both the cacheOld and
     * cacheNew collections. Each assignment replaces any listener already set.
     */
    public final void bindListeners() {
        ClusterManager clusterManager = this.clusterManager;
        MarkerCollection markerCollection = clusterManager.cacheOld;
        markerCollection.markerClickListener = new WrapperAdapter(this, 22);
        markerCollection.infoWindowClickListener = new BraveLinState(this);
        markerCollection.infoWindowLongClickListener = new ItemListCallback(this);
        MarkerCollection clusterCollection = clusterManager.cacheNew;
        clusterCollection.markerClickListener = new ItemListCallback(this);
        clusterCollection.infoWindowClickListener = new ItemListCallback(this);
        clusterCollection.infoWindowLongClickListener = new ItemListCallback(this);
    }

    /**
     * Does nothing beyond a null check on mapItem. Since both the class and the method are
     * non-final, a subclass can override it.
     */
    public void onBeforeRender(MapItem mapItem, MarkerSpec markerSpec) {
        mapItem.getClass();
    }

    @Override
    public void onClustersChanged(Set set) {
        CommissionSpec commissionSpec = this.handler;
        synchronized (commissionSpec) {
            commissionSpec.nextCommission = new Commission(commissionSpec.renderer, set);
        }
        // The message is sent outside the lock; it only signals, and the set itself travels
        // through nextCommission.
        commissionSpec.sendEmptyMessage(0);
    }

    /**
     * Returns the icon for a cluster's size bucket, drawing and caching it the first time that
     * bucket is seen.
     */
    public MarkerIcon getClusterIcon(Cluster cluster) {
        String str;
        int bucket = cluster.getSize();
        // Sizes above the smallest bucket are rounded down to the nearest bucket.
        if (bucket > BUCKETS[0]) {
            int index = 0;
            // Example: size 75 passes 20 and 50 but not 100, so index stops at 2 and the bucket
            // becomes 50. Size 5000 reaches index 6 and becomes 1000. Size 15 stops at index 0 and
            // becomes 10.
            while (index < 6 && bucket >= BUCKETS[index + 1]) {
                index++;
            }
            bucket = BUCKETS[index];
        }
        // Sizes up to 10 keep their own key; larger sizes map to one of the seven bucket values,
        // with 11 to 19 sharing the key 10.
        MarkerIcon icon = (MarkerIcon) this.iconCache.get(bucket);
        if (icon == null) {
            // The hue moves from 220 towards 0 as the bucket approaches 300.
            float remaining = 300.0f - Math.min(bucket, 300.0f);
            // The hue is remaining² / 90000 × 220. Bucket 50 gives 250² / 90000 × 220 ≈ 152.8,
            // bucket 10 gives about 205.6, and bucket 500 or 1000 gives 0. Saturation is fixed at
            // 1 and value at 0.6.
            this.dotDrawable.getPaint().setColor(Color.HSVToColor(new float[]{remaining * remaining / 90000.0f * 220.0f, 1.0f, 0.6f}));
            BubbleIconGenerator generator = this.iconGenerator;
            TextView textView = (TextView) generator.textView;
            if (textView != null) {
                // The text style is reset before each draw because the same view is reused for
                // every bucket.
                textView.setTextAppearance((Context) generator.context, 2131952909);
            }
            // Only sizes below 10 show the exact count. A bucket of 10 or more shows a trailing
            // plus, so a size of exactly 10 shows "10+".
            if (bucket < BUCKETS[0]) {
                str = String.valueOf(bucket);
            } else {
                str = bucket + "+";
            }
            TextView textView2 = (TextView) this.iconGenerator.textView;
            if (textView2 != null) {
                textView2.setText(str);
            }
            BubbleIconGenerator generator2 = this.iconGenerator;
            // A spec of size 0 in UNSPECIFIED mode lets the bubble take its natural size.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            ViewGroup viewGroup = (ViewGroup) generator2.container;
            viewGroup.measure(measureSpec, measureSpec);
            int measuredWidth = viewGroup.getMeasuredWidth();
            int measuredHeight = viewGroup.getMeasuredHeight();
            viewGroup.layout(0, 0, measuredWidth, measuredHeight);
            Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            // The bitmap is cleared to transparent first, so only the drawn bubble shows.
            bitmap.eraseColor(0);
            viewGroup.draw(new Canvas(bitmap));
            icon = MapDescriptors.fromBitmap(bitmap);
            // Stored by bucket, so later clusters in the same bucket reuse this icon without
            // drawing again.
            this.iconCache.put(bucket, icon);
        }
        return icon;
    }
}
