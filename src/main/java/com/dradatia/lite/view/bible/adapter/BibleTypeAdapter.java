/*
 * List adapter for Bible translations. Each row shows a name and description, highlights the
 * selected row, and shows a download button, a progress bar or nothing, depending on the item's
 * download state. Download progress comes in through notify, which matches the progress tag
 * against each item's download URL. Selection is held as one index that can be set by position or
 * by name.
 */
package com.dradatia.lite.view.bible.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatia.lite.R;
import com.dradatia.lite.data.BibleTypeData;
import com.dradatia.lite.widget.HorizontalProgressView;
import com.lzy.okgo.model.Progress;

public class BibleTypeAdapter extends BaseQuickAdapter<BibleTypeData, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is shown as selected until a selection is set.
     */
    private int mSelectIndex = 0;
    public BibleTypeAdapter() {
        super(R.layout.bible_type_item_view);

        // Taps on the download text are sent to the adapter's child click listener, not to the
        // row's click listener.
        addChildClickViewIds(R.id.tvDownload);
    }

    /**
     * Updates only the first item whose download URL equals the progress tag and redraws that row
     * alone; if no item matches, nothing changes.
     */
    public void notify(Progress progress) {
        for (int i = 0; i < getData().size(); i++) {
            BibleTypeData item = getItem(i);
            if (progress.tag.equals(item.getDownloadUrl())) {
                item.setProgress(progress);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setSelectType(int index){
        mSelectIndex = index;
        // A full refresh is needed because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, BibleTypeData item) {
        holder.setText(R.id.tvTitle, item.getName());
        holder.setText(R.id.tvSubTitle, item.getDescription());
        // Compares the holder's adapter position with the stored index, so the index must stay in
        // step with the data order.
        if(mSelectIndex == holder.getAdapterPosition()){
            holder.setVisible(R.id.ivCheck, true);
            holder.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.green_3BCA8C));
            holder.setTextColor(R.id.tvSubTitle, getContext().getResources().getColor(R.color.green_3BCA8C));
        }else{
            holder.setVisible(R.id.ivCheck, false);
            holder.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.black_333333));
            holder.setTextColor(R.id.tvSubTitle, getContext().getResources().getColor(R.color.black_999999));
        }

        // Downloaded is checked before downloading, so an item that reports both shows neither the
        // button nor the bar.
        if (item.isDownloaded()) {
            holder.setGone(R.id.tvDownload,true);
            holder.setGone(R.id.pbDownload,true);
        } else if (item.isDownloading()) {
            holder.setGone(R.id.tvDownload,true);
            holder.setGone(R.id.pbDownload, false);
            HorizontalProgressView pbDownload = holder.getView(R.id.pbDownload);
            pbDownload.setProgress(item.getProgressFloat());
        } else {
            holder.setGone(R.id.tvDownload, false);
            holder.setGone(R.id.pbDownload,true);
        }
    }

    /**
     * Selects the first item whose name matches. If none matches, the previous index is kept but
     * every row is still redrawn.
     */
    public void setSelectType(String name) {
        for(int i = 0; i < getData().size(); i++){
            BibleTypeData item = getItem(i);
            if(item.getName().equals(name)){
                mSelectIndex = i;
                break;
            }
        }
        notifyDataSetChanged();
    }
}
