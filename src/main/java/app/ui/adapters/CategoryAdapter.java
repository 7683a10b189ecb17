package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.x.a.s;
import b.x.a.w;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.Category;

import java.util.List;

import c.x.c.j_2;

/**
 * Shows categories with the selected one highlighted. context and categories are read on every
 * count and bind, so both need to be assigned before the adapter is attached.
 */
public final class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Category> categories;
    /**
     * The selection starts at the first row and is static, so it is shared across instances.
     */
    public static int selectedPosition = 0;
    public static Category selectedCategory;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView arrowView;
        public TextView nameText;
        public ImageView imageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
           j_2.e(itemView, "itemView");
            View txtName = itemView.findViewById(R.id.txt_name);
            j_2.d(txtName, "itemView.findViewById(R.id.txt_name)");
            nameText = (TextView) txtName;
            View profileImage = itemView.findViewById(R.id.profile_image);
            j_2.d(profileImage, "itemView.findViewById(R.id.profile_image)");
            imageView = (ImageView) profileImage;
            View imgArrow = itemView.findViewById(R.id.img_arrow);
            j_2.d(imgArrow, "itemView.findViewById(R.id.img_arrow)");
            arrowView = (ImageView) imgArrow;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.categoryitem, parent, false);
        j_2.d(inflate, "from(parent.context)\n            .inflate(R.layout.categoryitem, parent, false)");
        return new CategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int n2) {
        j_2.e(viewholder, "holder");
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewholder;
        TextView textView = categoryViewHolder.nameText;
        List<Category> list = categories;
        j_2.c(list);
        textView.setText(((Category) list.get(n2)).getName());
        // the selected category is highlighted in white
        if (selectedPosition == n2) {
            List<Category> list2 = categories;
            j_2.c(list2);
            // selectedCategory is set only here, as a side effect of binding the selected row.
            // After a tap it stays stale until notifyDataSetChanged rebinds that row.
            selectedCategory = list2.get(n2);
            ImageView imageView = categoryViewHolder.arrowView;
            Context context = this.context;
            j_2.c(context);
            imageView.setBackgroundTintList(ColorStateList.valueOf(g.i.c.a.b(context, R.color.white)));
            TextView textView2 = categoryViewHolder.nameText;
            Context context2 = this.context;
            j_2.c(context2);
            textView2.setTextColor(g.i.c.a.b(context2, R.color.white));
        }
        // Any exception from the image request is swallowed, so one bad image value leaves the row
        // without a picture instead of failing the bind.
        try {
            s imageLoader = s.d();
            List<Category> list3 = categories;
            j_2.c(list3);
            w request = imageLoader.f(list3.get(n2).getImage());
            request.d(R.drawable.logo);
            request.a(R.drawable.logo);
            request.c(categoryViewHolder.imageView, null);
        } catch (Exception ignored) {
        }
        // A new listener is made on each bind and keeps the position it was bound at.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(n2,this));
    }

    @Override
    public int getItemCount() {
        List<Category> list = categories;
        j_2.c(list);
        return list.size();
    }
}
