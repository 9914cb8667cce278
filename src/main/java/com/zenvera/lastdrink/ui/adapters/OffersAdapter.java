/*
 * Turns offers loaded by a Parse query into list rows, reusing row views through a ViewHolder
 * stored as the view's tag. getItemView inflates a row only when no recycled view is passed in,
 * then fills the title, text, bar name, both prices and a relative deadline. Offers whose price is
 * at most half the old price get looping scale animations on both price views. All other offers
 * have those animations cleared.
 */
package com.zenvera.lastdrink.ui.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvera.lastdrink.R;
import com.zenvera.lastdrink.model.ModelOffer;
import com.parse.ParseQueryAdapter;

public class OffersAdapter extends ParseQueryAdapter<ModelOffer> {

    /**
     * Created once from the constructor's context and reused for every row that must be inflated.
     */
    private LayoutInflater mInflater;

    public OffersAdapter(Context context, ParseQueryAdapter.QueryFactory<ModelOffer> queryFactory) {
        super(context, queryFactory);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getItemView(ModelOffer object, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.offer_list_item, parent, false);
            holder = ViewHolder.create((RelativeLayout) convertView);
            // The strike-through flag is set only at inflation, because a recycled view keeps its
            // paint flags.
            holder.oldPrice.setPaintFlags(holder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.title.setText(object.getTitle());
        holder.text.setText(object.getText());
        holder.barName.setText(object.getBar().getBarName());
        // Uses the default locale, so a value of 3.5 shows as "3.50 €" or "3,50 €" depending on
        // the device.
        holder.oldPrice.setText(String.format("%.2f \u20ac", object.getOldPrice()));
        holder.price.setText(String.format("%.2f \u20ac", object.getPrice()));
        // The span is rounded to whole minutes relative to now and shown after the "Acaba "
        // prefix. Its wording follows the device locale.
        holder.deadline.setText("Acaba " + DateUtils.getRelativeTimeSpanString(object.getEndTime().getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));

        // Example: a price of 2.00 against an old price of 5.00 gives 0.4, so both prices animate.
        // A price of 3.00 gives 0.6 and takes the else branch.
        if (object.getPrice()/object.getOldPrice() <= 0.5) {
            // Pivot at the right edge and vertical middle. REVERSE makes the price grow to 110%
            // and back, each leg lasting one second.
            ScaleAnimation animation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatCount(ScaleAnimation.INFINITE);
            animation.setRepeatMode(ScaleAnimation.REVERSE);
            animation.setDuration(1000);
            holder.price.setAnimation(animation);
            holder.price.animate();

            // The old price shrinks to 90% on the same timing, so the two prices move in opposite
            // directions.
            animation = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatCount(ScaleAnimation.INFINITE);
            animation.setRepeatMode(ScaleAnimation.REVERSE);
            animation.setDuration(1000);
            holder.oldPrice.setAnimation(animation);
            holder.oldPrice.animate();
        } else {
            // Needed because a recycled row that earlier showed a large discount would otherwise
            // keep animating.
            holder.price.clearAnimation();
            holder.oldPrice.clearAnimation();
        }


        // This is the same view as convertView, whether it was just inflated or recycled.
        return holder.rootView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row, not on every bind.
     */
    private static class ViewHolder {
        public final RelativeLayout rootView;
        public final View gradient;
        public final LinearLayout container;
        public final TextView title;
        public final TextView text;
        public final TextView deadline;
        public final TextView barName;
        public final TextView oldPrice;
        public final TextView price;

        private ViewHolder(RelativeLayout rootView, View gradient, LinearLayout container,
                           TextView title, TextView text, TextView deadline, TextView barName,
                           TextView oldPrice, TextView price) {
            this.rootView = rootView;
            this.gradient = gradient;
            this.container = container;
            this.title = title;
            this.text = text;
            this.deadline = deadline;
            this.barName = barName;
            this.oldPrice = oldPrice;
            this.price = price;
        }

        /**
         * The casts require each id in the layout to be of the matching widget type. Otherwise a
         * ClassCastException is thrown when the row is inflated.
         */
        public static ViewHolder create(RelativeLayout rootView) {

            View gradient = rootView.findViewById(R.id.gradient);
            LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);
            TextView title = (TextView) rootView.findViewById(R.id.title);
            TextView text = (TextView) rootView.findViewById(R.id.text);
            TextView deadline = (TextView) rootView.findViewById(R.id.deadline);
            TextView barName = (TextView) rootView.findViewById(R.id.barName);
            TextView oldPrice = (TextView) rootView.findViewById(R.id.oldPrice);
            TextView price = (TextView) rootView.findViewById(R.id.price);

            return new ViewHolder(rootView, gradient, container, title, text, deadline, barName, oldPrice, price);
        }

    }
}
