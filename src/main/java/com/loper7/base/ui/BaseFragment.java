package com.loper7.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.loper7.base.utils.BackHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments. onCreateView inflates getLayout() and binds it with ButterKnife (the
 * unbinder is kept for subclasses, which unbind it themselves); onViewCreated runs initData,
 * initView and initListener, in that order. backHelper starts screens from the fragment, so
 * their results come back to its onActivityResult.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    public BackHelper backHelper = new BackHelper(this);
    protected Unbinder unbinder;

    private Toast toast;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        initListener();
    }

    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * The fragment's view; throws when it has none (before onCreateView or after onDestroyView).
     */
    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view now.");
        }
        return view;
    }

    /**
     * Shows msg as a short toast, replacing the one still shown.
     */
    public void showMessage(String msg) {
        if (msg == null || msg.length() == 0 || context == null) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
