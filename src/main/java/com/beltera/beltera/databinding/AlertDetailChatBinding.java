package com.beltera.beltera.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.detail.chat.AlertDetailChatContract;

/**
 * Binding of activity_alert_detail_chat (legacy alert chat): the message list, the input and send
 * button, the header with the title and close button, and the screen's contract.
 */
public class AlertDetailChatBinding extends ViewDataBinding {

    /** The included header: its title and close button. */
    public static final class Header {
        public final TextView textTitle;
        public final View imageClose;

        Header(View root) {
            this.textTitle = root.findViewById(R.id.textTitle);
            this.imageClose = root.findViewById(R.id.imageClose);
        }
    }

    public final RecyclerView recycler;
    public final EditText editChat;
    public final View imageSend;
    public final Header header;

    protected String title;
    protected AlertDetailChatContract contract;

    public AlertDetailChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recycler = root.findViewById(R.id.recycler);
        this.editChat = root.findViewById(R.id.editChat);
        this.imageSend = root.findViewById(R.id.imageSend);
        this.header = new Header(root);
        setRootTag(root);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        header.textTitle.setText(title);
    }

    public AlertDetailChatContract getContract() {
        return contract;
    }

    public void setContract(@Nullable AlertDetailChatContract contract) {
        this.contract = contract;
        imageSend.setOnClickListener(contract == null ? null : v -> contract.sendMessage());
        if (header.imageClose != null) {
            header.imageClose.setOnClickListener(contract == null ? null : v -> contract.closeScreen(v.getContext()));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
