/*
 * Holds one screen's trusted contacts and the server calls that change them. The constructor
 * starts loadContacts, which posts LOADING, fetches the list, sorts registered contacts first and
 * posts the result to contacts. Each successful change (addContact, unprotectContact,
 * removeFromGroup, deleteProtector) posts FINISHED and reloads through refreshContacts. The screen
 * plugs in its dialogs through the Function setters, and the click handlers decide which dialog or
 * call runs. selectedContact carries a clicked contact to the later confirm call.
 */
package app.zallarel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import base.BaseViewModel;

import app.service.ApiService;
import app.network.ProgressObserver;
import app.ui.BaseFragment;

import adapters.AlertContextKt;
import adapters.CommonUtilsKt;
import adapters.LoadState;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.beltera.domain.model.dto.ServiceConfigObject;
import com.beltera.domain.model.dto.TrustPhone;
import com.beltera.domain.model.request.RequestAddTrustedPhones;
import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.App;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TrustedContactsViewModel extends BaseViewModel {
    public static final int stable = 8;
    /**
     * Read only by loadContacts, to decide whether contact names are filled in. Its value is set
     * from outside this class through getIsProtector.
     */
    private MutableLiveData isProtector = new MutableLiveData();
    /**
     * Sorted contact list, replaced as a whole on each successful load. It is null until the first
     * load succeeds, and a load error leaves the previous value in place.
     */
    private MutableLiveData<List<TrustPhone>> contacts = new MutableLiveData<>();
    /**
     * Backing store for contactUpdates. addContact posts each contact it adds here through
     * emitContact.
     */
    private final MutableLiveData contactUpdatesMutable = new MutableLiveData();
    /**
     * The same object as contactUpdatesMutable, exposed under the read-only LiveData type.
     */
    private final LiveData contactUpdates;
    public Function0 addTrustedPhone;
    /**
     * Contact chosen by the last click that needs a confirm step. removeFromGroup and
     * deleteProtector read it, and send id 0 and registered false when it is null.
     */
    private TrustPhone selectedContact;



    public Function1 showConfirmDialog;
    public Function1 showDeleteProtectorDialog;
    public Function1 showFailDialog;
    public Function1 showNotRegisteredInvitation;
    public Function2 dismissAction;
    public Function1 showRemoveFromGroupDialog;
    public Function1 showSendInvitationDialog;
    /**
     * Shared factory; see ViewModelFactory.create.
     */
    public static final ViewModelFactory factory = new ViewModelFactory((DefaultConstructorMarker)null);


    public final MutableLiveData getIsProtector() {
        return this.isProtector;
    }

    public final void setSelectedContact(TrustPhone contact) {
        this.selectedContact = contact;
    }

    /**
     * Each setter rejects null, so a callback that has been set cannot be cleared through its
     * setter.
     */
    public final void setShowConfirmDialog(Function1 showConfirmDialog) {
        Intrinsics.checkNotNullParameter(showConfirmDialog, "<set-?>");
        this.showConfirmDialog = showConfirmDialog;
    }

    public final void setShowDeleteProtectorDialog(Function1 showDeleteProtectorDialog) {
        Intrinsics.checkNotNullParameter(showDeleteProtectorDialog, "<set-?>");
        this.showDeleteProtectorDialog = showDeleteProtectorDialog;
    }

    public final void setShowFailDialog(Function1 showFailDialog) {
        Intrinsics.checkNotNullParameter(showFailDialog, "<set-?>");
        this.showFailDialog = showFailDialog;
    }

    public final void setShowNotRegisteredInvitation(Function1 showNotRegisteredInvitation) {
        Intrinsics.checkNotNullParameter(showNotRegisteredInvitation, "<set-?>");
        this.showNotRegisteredInvitation = showNotRegisteredInvitation;
    }

    public final void setDismissAction(Function2 dismissAction) {
        Intrinsics.checkNotNullParameter(dismissAction, "<set-?>");
        this.dismissAction = dismissAction;
    }

    public final void setShowRemoveFromGroupDialog(Function1 showRemoveFromGroupDialog) {
        Intrinsics.checkNotNullParameter(showRemoveFromGroupDialog, "<set-?>");
        this.showRemoveFromGroupDialog = showRemoveFromGroupDialog;
    }

    public final void setShowSendInvitationDialog(Function1 showSendInvitationDialog) {
        Intrinsics.checkNotNullParameter(showSendInvitationDialog, "<set-?>");
        this.showSendInvitationDialog = showSendInvitationDialog;
    }

    /**
     * postValue lets this run off the main thread. If several posts happen before the main thread
     * handles them, observers see only the last contact.
     */
    public final void emitContact(TrustPhone contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        this.contactUpdatesMutable.postValue(contact);
    }

    public final TrustPhone getSelectedContact() {
        return selectedContact;
    }



    /**
     * Throws UninitializedPropertyAccessException until setAddTrustedPhone has run.
     */
    public final Function0 getAddTrustedPhone() {
        Function0 value = this.addTrustedPhone;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTrustedPhone");
        }

        return value;
    }

    public final void setAddTrustedPhone(Function0 addTrustedPhone) {
        Intrinsics.checkNotNullParameter(addTrustedPhone, "<set-?>");
        this.addTrustedPhone = addTrustedPhone;
    }

    /**
     * contactUpdates is assigned before loadContacts starts, so the object is fully set up when
     * the first request begins. Because LiveData keeps its latest value, a screen that starts
     * observing later still receives the loaded list.
     */
    public TrustedContactsViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");

        this.contactUpdates = this.contactUpdatesMutable;

        this.loadContacts();
    }


    public final void addContact(final TrustPhone contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        // setValue must run on the main thread, so addContact has to be called from there. The
        // observer callbacks below use postValue instead.
        this.loadState().setValue(LoadState.LOADING);
        new ApiService().addTrustedPhones(this.getApplication(), new RequestAddTrustedPhones(contact.getPhone(), contact.getName()), new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                TrustedContactsViewModel.this.loadState().postValue(LoadState.FINISHED);
                // A 500 status shows the fixed text Server error instead of the server message.
                // Any other code shows the message as received. Both paths need showFailDialog to
                // be set.
                if (code == 500) {
                    TrustedContactsViewModel.this.getShowFailDialog().invoke("Server error");
                } else {
                    TrustedContactsViewModel.this.getShowFailDialog().invoke(message);

                }
            }

            @Override
            public void handleData(Object response) {
                this.handleResponse((ResponseGlobal) response);
            }

            public void handleResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // On success the list is reloaded, the protectors flag is set to true without
                // waiting for that reload, and the added contact is emitted to contactUpdates.
                TrustedContactsViewModel.this.loadState().postValue(LoadState.FINISHED);
                TrustedContactsViewModel.refreshContacts(TrustedContactsViewModel.this);
                (new ApiService()).setHasProtectors(TrustedContactsViewModel.this.getApp(), true);
                TrustedContactsViewModel.this.emitContact(contact);
            }
        }, "v1", App.Companion.getServiceConfig());
    }

    /**
     * Picks the text shown for a contact. With the contacts permission, a non-empty nameInContacts
     * is upper-cased; otherwise a non-empty server name is upper-cased; otherwise the phone is
     * used. Without the permission, the server name is used as is, or the phone if that name is
     * empty. For example, with the permission, nameInContacts home gives HOME. Without it, an
     * empty name and phone 100 give 100.
     */
    public final String displayNameFor(TrustPhone contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        String text;
        if (AlertContextKt.hasPermissions(this.getApplication(), new String[]{"android.permission.READ_CONTACTS"})) {
            CharSequence nameInContacts = contact.getNameInContacts();
            if (nameInContacts != null && nameInContacts.length() != 0 || contact.getName().length() != 0) {
                CharSequence contactsName = contact.getNameInContacts();
                if (contactsName != null && contactsName.length() != 0) {
                    String storedName = contact.getNameInContacts();
                    if (storedName != null) {
                        // Locale.ROOT makes the upper-casing the same on every device, so a device
                        // language such as Turkish cannot turn i into a dotted capital.
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        text = storedName.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(text, "toUpperCase(...)");
                    } else {
                        text = null;
                    }
                } else {
                    String name = contact.getName();
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    text = name.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(text, "toUpperCase(...)");
                }
            } else {
                text = contact.getPhone();
            }
        } else {
            text = contact.getName();
            if (text.length() == 0) {
                text = contact.getPhone();
            }
        }

        return text;
    }

    public final LiveData<TrustPhone> getContactUpdates() {
        return this.contactUpdates;
    }




    /**
     * Fetches the contact list and posts LOADING, then FINISHED on both success and error. On
     * success it also updates the stored protectors flag. Every reload after a change runs through
     * here.
     */
    private final void loadContacts() {
        loadState().postValue(LoadState.LOADING);
        new ApiService().getTrustedContacts(this.getApplication(), new ProgressObserver(null, 1, null) {
            public void handleResponse(ResponseGlobal response) {

                loadState().postValue(LoadState.FINISHED);

                // The response data is cast to ArrayList: a value that is not a list throws
                // ClassCastException here, while the element type is checked only when an element
                // is read as TrustPhone.
                Object data = response.getData();

                ArrayList<TrustPhone> property = (ArrayList<TrustPhone>)data;

                // An empty list posts a fresh empty mutable list, sets the protectors flag to
                // false and returns early, so the sort and setProtectorsChecked are skipped in
                // this case.
                if (property.isEmpty()) {
                    TrustedContactsViewModel.this.getContacts().postValue(CollectionsKt.toMutableList((Collection)CollectionsKt.emptyList()));
                    (new ApiService()).setHasProtectors(TrustedContactsViewModel.this.getApp(), false);
                    return;
                }

                // Becomes true at the first contact whose isProtector is exactly true, and the
                // loop stops there. A null flag counts as false.
                Boolean hasProtector = false;

                if (!property.isEmpty()) {
                    Iterator iterator = property.iterator();

                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(((TrustPhone) iterator.next()).isProtector(), true)) {
                            hasProtector = true;
                            break;
                        }
                    }

                }

                ApiService apiService = new ApiService();
                Application application = TrustedContactsViewModel.this.getApp();
                int protector = hasProtector ? 1 : 0;


                apiService.setHasProtectors(application, protector != 0);

                Iterable contactItems = (Iterable)property;
                Comparator comparator = (Comparator)(new RegisteredFirstComparator());
                // sortedWith returns a new list and keeps server order within each group. For
                // example, A unregistered, B registered, C registered becomes B, C, A.
                List sortedList = CollectionsKt.sortedWith(contactItems, comparator);


                // This runs only in protector mode, and only when a list was already posted. It
                // fills the names into sortedList, which is the list posted below.
                if (Intrinsics.areEqual(TrustedContactsViewModel.this.getIsProtector().getValue(), true)) {

                    List currentList = (List)TrustedContactsViewModel.this.getContacts().getValue();

                    if (currentList != null) {
                        Intrinsics.checkNotNull(currentList);
                        CommonUtilsKt.fillContactNames(sortedList, TrustedContactsViewModel.this.getApp());
                    }
                }

                // toMutableList copies sortedList, and that copy is what contacts holds.
                // setProtectorsChecked then runs only on this non-empty path, after the post.
                contactItems = CollectionsKt.toMutableList((Collection)sortedList);
                TrustedContactsViewModel.this.getContacts().postValue((List) contactItems);
                (new ApiService()).setProtectorsChecked(TrustedContactsViewModel.this.getApp());

            }

            @Override
            public void handleData(Object response) {
                this.handleResponse((ResponseGlobal)response);
            }

            // On error only FINISHED is posted: contacts keeps its previous value and no fail
            // dialog is shown, unlike the change calls.
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                loadState().postValue(LoadState.FINISHED);

            }
        }, (String)null, App.Companion.getServiceConfig());
    }

    /**
     * Static helper the observers call to reload. It runs the whole loadContacts flow again,
     * including LOADING and the protectors flag update.
     */
    public static final void refreshContacts(TrustedContactsViewModel viewModel) {
        viewModel.loadContacts();
    }

    /**
     * What a row of the list does on a tap: a protected contact is unprotected, a protector goes
     * through the delete dialog.
     */
    public interface ItemCallback {
        void onContactClicked(TrustPhone contact);

        void onProtectorSelected(TrustPhone contact);
    }

    public static final class ViewModelFactory {
        private ViewModelFactory() {
        }

        /**
         * ViewModelProvider scopes the instance to the fragment, so repeated create calls for the
         * same fragment return the same view model, and its constructor load runs only once.
         */
        public final TrustedContactsViewModel create(BaseFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            TrustedContactsViewModel result = (TrustedContactsViewModel)(new ViewModelProvider(fragment)).get(TrustedContactsViewModel.class);
            return result;
        }

        /**
         * Public constructor that only delegates to the private one; the marker argument is
         * ignored.
         */
        public ViewModelFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }


    /**
     * Called directly from onContactClicked, without a confirm dialog and without setting
     * selectedContact. A contact without an id is sent as 0. setValue ties this to the main
     * thread. Failures show the server message, and success reloads the list.
     */
    private final void unprotectContact(final TrustPhone contact) {
        this.loadState().setValue(LoadState.LOADING);
        ApiService apiService = new ApiService();
        Application application = this.getApplication();
        Integer id = contact.getId();
        int contactId = id != null ? id : 0;
        ServiceConfigObject config = App.Companion.getServiceConfig();
        ProgressObserver observer = new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                TrustedContactsViewModel.this.loadState().postValue(LoadState.FINISHED);
                TrustedContactsViewModel.this.getShowFailDialog().invoke(message);
            }

            @Override
            public void handleData(Object response) {
                this.handleResponse((ResponseGlobal) response);
            }

            public void handleResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                TrustedContactsViewModel.this.loadState().postValue(LoadState.FINISHED);
                refreshContacts(TrustedContactsViewModel.this);
            }
        };
        apiService.unprotectContact(application, contactId, observer, (String) null, config);
    }

    /**
     * Acts on selectedContact, which onContactClicked or setSelectedContact sets beforehand. With
     * no selection it sends id 0 and registered false. registered is true only when isRegistered
     * is exactly TRUE, so null counts as not registered.
     */
    public final void removeFromGroup() {
        loadState().setValue(LoadState.LOADING);
        ApiService apiService = new ApiService();
        Application application = this.getApplication();
        TrustPhone selected = this.selectedContact;
        Integer id = selected != null ? selected.getId() : null;
        boolean registered = false;
        int contactId = id != null ? id : 0;
        TrustPhone current = this.selectedContact;
        if (current != null) {
            registered = Intrinsics.areEqual(current.isRegistered(), Boolean.TRUE);
        }

        ServiceConfigObject config = App.Companion.getServiceConfig();
        ProgressObserver observer = new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                TrustedContactsViewModel.this.loadState().postValue(LoadState.FINISHED);
                TrustedContactsViewModel.this.getShowFailDialog().invoke(message);
            }

            @Override
            public void handleData(Object response) {
                this.handleResponse((ResponseGlobal) response);
            }

            public void handleResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                TrustedContactsViewModel.this.loadState().postValue(LoadState.FINISHED);
                refreshContacts(TrustedContactsViewModel.this);
            }
        };
        apiService.removeContactProtector(application, contactId, registered, observer, "v1", config);
    }

    public final Function1 getShowDeleteProtectorDialog() {
        Function1 value = this.showDeleteProtectorDialog;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showDeleteProtectorDialog");
        }

        return value;
    }


    /**
     * Like the other dialog getters, this throws UninitializedPropertyAccessException until its
     * setter has run. Every error path in this class calls it, so the screen has to register
     * showFailDialog before any request can fail.
     */
    public final Function1 getShowFailDialog() {
        Function1 value = this.showFailDialog;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showFailDialog");
        }

        return value;
    }


    public final Function1 getShowNotRegisteredInvitation() {
        Function1 value = this.showNotRegisteredInvitation;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showNotRegisteredInvitation");
        }

        return value;
    }

    public final Function1 getShowRemoveFromGroupDialog() {
        Function1 value = this.showRemoveFromGroupDialog;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showRemoveFromGroupDialog");
        }
        return value;
    }

    public final Function1 getShowSendInvitationDialog() {
        Function1 value = this.showSendInvitationDialog;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showSendInvitationDialog");
        }

        return value;
    }

    /**
     * Returned as MutableLiveData, so callers can post into it too. The next load still replaces
     * whatever they posted.
     */
    public final MutableLiveData<List<TrustPhone>> getContacts() {
        return this.contacts;
    }

    /**
     * Like removeFromGroup, but LOADING is posted with postValue, so it may be called off the main
     * thread. onProtectorSelected sets selectedContact before showing the delete dialog, so a
     * later call here acts on that contact.
     */
    public final void deleteProtector() {
        loadState().postValue(LoadState.LOADING);
        ApiService apiService = new ApiService();
        Application application = this.getApplication();
        TrustPhone selected = this.selectedContact;
        boolean registered = false;
        Integer id = selected != null ? selected.getId() : null;
        int contactId = id != null ? id : 0;
        ProgressObserver observer = new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                TrustedContactsViewModel.this.loadState().postValue(LoadState.FINISHED);
                TrustedContactsViewModel.this.getShowFailDialog().invoke(message);
            }

            @Override
            public void handleData(Object response) {
                this.handleResponse((ResponseGlobal) response);
            }

            public void handleResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                TrustedContactsViewModel.this.loadState().postValue(LoadState.FINISHED);
                refreshContacts(TrustedContactsViewModel.this);
            }
        };
        TrustPhone current = this.selectedContact;
        if (current != null) {
            registered = Intrinsics.areEqual(current.isRegistered(), Boolean.TRUE);
        }

        ServiceConfigObject config = App.Companion.getServiceConfig();
        apiService.removeProtector(application, contactId, observer, (String) null, registered, config);
    }

    /**
     * A contact whose isProtector is exactly true is stored as selectedContact before the delete
     * dialog opens, so a following deleteProtector call acts on it. Any other contact, including
     * one with a null flag, is added at once through addContact.
     */
    public final void onProtectorSelected(final TrustPhone contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        if (Intrinsics.areEqual(contact.isProtector(), true)) {
            selectedContact = contact;
            getShowDeleteProtectorDialog().invoke(contact);
        } else {
            addContact(contact);
        }
    }


    /**
     * When isProtected is exactly true the contact is unprotected at once. Otherwise it is stored
     * as selectedContact. Then, when isRegistered is exactly false, the not-registered invitation
     * gets displayNameFor's text; when it is true or null, the send invitation dialog gets the
     * contact itself.
     */
    public final void onContactClicked(final TrustPhone contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        if (Intrinsics.areEqual(contact.isProtected(), true)) {
            unprotectContact(contact);
        } else {
            this.selectedContact = contact;
            if (Intrinsics.areEqual(contact.isRegistered(), false)) {
                getShowNotRegisteredInvitation().invoke(displayNameFor(contact));
            } else {
                getShowSendInvitationDialog().invoke(contact);
            }
        }

    }
}
