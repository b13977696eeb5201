/*
 * Stand-in for Realm Java's RecyclerView adapter (the android-adapters library, which no registry
 * here serves; its Realm runtime can't load on a desktop JVM anyway): a RecyclerView.Adapter over
 * an OrderedRealmCollection. With autoUpdate it listens to the RealmResults or managed RealmList
 * while attached to a RecyclerView and redraws after every committed write. Between a write and its
 * notice it shows the rows as they were, as a Realm on the UI thread does until it refreshes.
 */
package io.realm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean hasAutoUpdates;
    @Nullable
    private OrderedRealmCollection<T> adapterData;
    /** With autoUpdate: the rows as of the last redraw. */
    private List<T> shown = new ArrayList<>();

    private final RealmChangeListener<RealmResults<T>> resultsListener = new RealmChangeListener<RealmResults<T>>() {
        @Override
        public void onChange(RealmResults<T> results) {
            show();
            notifyDataSetChanged();
        }
    };

    private final RealmChangeListener<RealmList<T>> listListener = new RealmChangeListener<RealmList<T>>() {
        @Override
        public void onChange(RealmList<T> list) {
            show();
            notifyDataSetChanged();
        }
    };

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this(data, autoUpdate, true);
    }

    /** updateOnModification is accepted for the API's sake: every commit redraws here. */
    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate,
                                    boolean updateOnModification) {
        if (data != null && !data.isManaged()) {
            throw new IllegalStateException("Only use this adapter with managed RealmCollection, "
                    + "for un-managed lists you can just use the BaseRecyclerViewAdapter");
        }
        this.adapterData = data;
        this.hasAutoUpdates = autoUpdate;
        show();
    }

    private void show() {
        shown = isDataValid() ? new ArrayList<T>(adapterData) : new ArrayList<T>();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (hasAutoUpdates && isDataValid()) {
            addListener(adapterData);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (hasAutoUpdates && isDataValid()) {
            removeListener(adapterData);
        }
    }

    /** The position in the collection: subclasses with header rows shift it here. */
    public int dataOffset() {
        return 0;
    }

    @Override
    public int getItemCount() {
        if (hasAutoUpdates) {
            return shown.size();
        }
        return isDataValid() ? adapterData.size() : 0;
    }

    @Nullable
    public T getItem(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("Only indexes >= 0 are allowed. Input was: " + index);
        }
        if (hasAutoUpdates) {
            return index < shown.size() ? shown.get(index) : null;
        }
        if (!isDataValid() || index >= adapterData.size()) {
            return null;
        }
        return adapterData.get(index);
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    /** Swaps in new data (or the same data, to redraw) and moves the listener to it. */
    public void updateData(@Nullable OrderedRealmCollection<T> data) {
        if (hasAutoUpdates) {
            if (isDataValid()) {
                removeListener(adapterData);
            }
            if (data != null) {
                addListener(data);
            }
        }
        this.adapterData = data;
        show();
        notifyDataSetChanged();
    }

    private void addListener(@NonNull OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults) {
            RealmResults<T> results = (RealmResults<T>) data;
            results.removeChangeListener(resultsListener);
            results.addChangeListener(resultsListener);
        } else if (data instanceof RealmList && data.isManaged()) {
            RealmList<T> list = (RealmList<T>) data;
            list.removeChangeListener(listListener);
            list.addChangeListener(listListener);
        }
    }

    private void removeListener(@NonNull OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults) {
            ((RealmResults<T>) data).removeChangeListener(resultsListener);
        } else if (data instanceof RealmList) {
            ((RealmList<T>) data).removeChangeListener(listListener);
        }
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }
}
