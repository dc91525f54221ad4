package dev.pribevia.v2box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.pribevia.v2box.databinding.ActivitySubSettingBinding;
import dev.pribevia.v2box.databinding.ItemRecyclerSubSettingBinding;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;
import dev.pribevia.v2box.helper.ItemTouchHelperAdapter;

import java.util.ArrayList;

import unnamed.InsetsActivity;
import unnamed.ServerStorage;

/**
 * The stored subscriptions as a list: each row's switch enables it, its edit button opens
 * SubEditActivity (subId), its share button shares the URL (not of a locked one); rows are reordered by drag and the
 * order is stored.
 */
public final class SubSettingActivity extends InsetsActivity {
    public ActivitySubSettingBinding binding;
    public final ArrayList<SubscriptionCache> subscriptions = new ArrayList<>();
    public final SubAdapter adapter = new SubAdapter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSettingBinding.inflate(getLayoutInflater());
        setContentViewWithInsets(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.back.setOnClickListener(v -> finish());
        binding.pbWaiting.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        ItemTouchHelperAdapter.attach(binding.recyclerView, adapter);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        refreshList();
    }

    /** Reads the stored subscriptions again, in their stored order. */
    public final void refreshList() {
        subscriptions.clear();
        for (Object cache : ServerStorage.getSubscriptionCaches()) {
            subscriptions.add((SubscriptionCache) cache);
        }
        adapter.notifyDataSetChanged();
    }

    public final class SubAdapter extends RecyclerView.Adapter<SubHolder> implements ItemTouchHelperAdapter {
        /** Moves a row as the drag does and stores the new order of the ids. */
        @Override
        public void onItemMove(int from, int to) {
            if (from < 0 || to < 0 || from >= subscriptions.size() || to >= subscriptions.size()) {
                return;
            }
            subscriptions.add(to, subscriptions.remove(from));
            ArrayList<String> ids = new ArrayList<>();
            for (SubscriptionCache cache : subscriptions) {
                ids.add(cache.getGuid());
            }
            ServerStorage.saveSubscriptionIds(ids);
            notifyItemMoved(from, to);
        }

        @NonNull
        @Override
        public SubHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SubHolder(ItemRecyclerSubSettingBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SubHolder holder, int position) {
            SubscriptionCache cache = subscriptions.get(position);
            String guid = cache.getGuid();
            SubscriptionItem subscription = cache.getSubscription();
            holder.binding.tvName.setText(subscription.getRemarks());
            // A locked subscription keeps its URL hidden, as in the add/edit dialog.
            holder.binding.tvUrl.setText(subscription.isLocked() ? "********" : subscription.getUrl());
            // The listener is cleared first so restoring a recycled row's state stores nothing.
            holder.binding.chkEnable.setOnCheckedChangeListener(null);
            holder.binding.chkEnable.setChecked(subscription.getEnabled());
            holder.binding.chkEnable.setOnCheckedChangeListener((button, checked) -> {
                subscription.setEnabled(checked);
                ServerStorage.saveSubscription(guid, subscription);
            });
            holder.binding.layoutEdit.setOnClickListener(v ->
                    startActivity(new Intent(SubSettingActivity.this, SubEditActivity.class).putExtra("subId", guid)));
            // Rows without a URL, or locked, hide the share button but keep its space.
            if (TextUtils.isEmpty(subscription.getUrl()) || subscription.isLocked()) {
                holder.binding.layoutShare.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.layoutShare.setVisibility(View.VISIBLE);
                holder.binding.layoutShare.setOnClickListener(v -> {
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, subscription.getUrl());
                    startActivity(Intent.createChooser(send, null));
                });
            }
        }

        @Override
        public int getItemCount() {
            return subscriptions.size();
        }
    }

    public static final class SubHolder extends RecyclerView.ViewHolder {
        final ItemRecyclerSubSettingBinding binding;

        SubHolder(ItemRecyclerSubSettingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
