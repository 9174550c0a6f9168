/*
 * Shows countries as flag items in a RecyclerView. setData replaces the list and redraws every
 * item. Each bind loads the flag image through Glide with a placeholder, and sets a click handler
 * that passes that country to the listener.
 */
package com.gardevik.androidbootstrap.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Country;
import com.gardevik.androidbootstrap.databinding.FlagItemBinding;

import java.util.ArrayList;
import java.util.List;

/** Countries with people in them (flag_item); a tap selects the country. */
public class CountryFlagAdapter extends RecyclerView.Adapter<CountryFlagAdapter.ViewHolder> {

    public interface OnCountryClickListener {
        void onCountryClick(Country country);
    }

    private final Context context;
    private final OnCountryClickListener listener;
    /**
     * Starts empty, so the list can be drawn before setData is first called.
     */
    private List<Country> countries = new ArrayList<>();

    public CountryFlagAdapter(Context context, OnCountryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<Country> countries) {
        // A null list becomes an empty one, so getItemCount never dereferences null. The list is
        // kept by reference, and later changes show only after another setData.
        this.countries = countries != null ? countries : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FlagItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Country country = countries.get(position);
        // ic_country is shown while the flag image loads.
        Glide.with(context).load(country.getImage()).placeholder(R.drawable.ic_country).into(holder.binding.ivRoom);
        // The country name goes into the content description, so accessibility tools can read out
        // the flag item.
        holder.binding.clRooms.setContentDescription(country.getCountryName());
        // The lambda captures the country bound at this position. Rebinding a recycled holder
        // replaces the handler, so a tap always reports the current item.
        holder.binding.clRooms.setOnClickListener(v -> listener.onCountryClick(country));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FlagItemBinding binding;

        ViewHolder(FlagItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
