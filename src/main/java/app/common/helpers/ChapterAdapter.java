/*
 * Turns a list of Chapter objects into RecyclerView rows and turns a tap on a row into a
 * PdfActivity launch. onCreateViewHolder inflates chapter_row and keeps its two TextViews in a
 * ViewHolder. onBindViewHolder fills those views and sets a click listener. That listener packs
 * the chapter label, the name and CategoryActivity's static level into the intent. The list is
 * kept by reference, not copied.
 */
package app.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.physicsnotesbyprofjamal.CategoryActivity;
import com.elrivio.physicsnotesbyprofjamal.PdfActivity;
import com.elrivio.physicsnotesbyprofjamal.R;

import java.util.ArrayList;

/**
 * Shows each chapter's label and name. A tap opens its notes in PdfActivity, for the level of
 * CategoryActivity.level.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {

    public ArrayList<Chapter> chapters;
    public Context context;

    public ChapterAdapter(ArrayList<Chapter> chapters, Context context) {
        this.chapters = chapters;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and it rejects a
        // view that already has a parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chapter_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener can capture this binding's chapter; a recycled holder gets a
        // new listener, with its new chapter, on its next bind.
        final Chapter chapter = chapters.get(position);
        holder.chapterText.setText(chapter.chapter);
        holder.nameText.setText(chapter.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PdfActivity.class);
                i.putExtra("chapter", chapter.chapter);
                i.putExtra("name", chapter.name);
                // Read when the row is tapped, not when it is bound, so the intent carries
                // whatever the static level holds at the time of the tap.
                i.putExtra("class", CategoryActivity.level);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView chapterText, nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            chapterText = itemView.findViewById(R.id.chapter);
            nameText = itemView.findViewById(R.id.name);
        }
    }
}
