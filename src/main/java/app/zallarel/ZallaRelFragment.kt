/*
 * Screen that lists trusted contacts and lets the user add them from the device address book,
 * remove them, or invite them over WhatsApp. onCreateView binds the layout, builds the view model
 * and hands it callbacks. The view model then decides which dialog appears, and this fragment only
 * builds and shows it. Adding a contact goes from addTrustPhone through the contacts permission,
 * the system contact picker, a chooser when a contact has several phones, and the country code
 * screen when needed, and ends in viewModel.addContact. pendingContact carries the contact across
 * the country code screen, and dialog buttons come back through onActionButton by numeric tag.
 */
package app.zallarel

import adapters.ContactMapper
import adapters.InfoBottomSheet
import adapters.StringCache
import adapters.openWhatsAppChat
import adapters.readContactPhones
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.ActionDialogFragment
import app.ui.BaseFragment
import app.ui.binding.ListScreenBinding2
import com.beltera.domain.model.dbo.Contact
import com.beltera.domain.model.dto.Dialog
import com.beltera.domain.model.dto.TrustPhone
import com.beltera.beltera.R
import com.beltera.beltera.usescase.loginregister.phonecode.PhoneCodeActivity
import com.beltera.beltera.usescase.permissions.SosPermissionsInfoActivity
import contacts.AlertItem
import contacts.ContactHandler

/**
 * Implements ContactHandler so the phone chooser dialog can call onContactSelected back on this
 * fragment.
 */
class ZallaRelFragment : BaseFragment(), ContactHandler {

    /**
     * Assigned in onCreateView before any observer is registered, because refreshAdapter and the
     * back click listener read it.
     */
    lateinit var binding: ListScreenBinding2
    /**
     * Only assigned when a picked contact has more than one phone. onContactSelected dismisses it,
     * so that callback relies on the chooser having been shown first.
     */
    private lateinit var selectContactsDialog: AlertItem
    lateinit var viewModel: TrustedContactsViewModel
    /**
     * Shared StringCache instance, also exposed to the layout as resolver. Every dialog text
     * passes through it before display.
     */
    private lateinit var copies: StringCache
    /**
     * Contact held while the country code screen is open. onPhoneCodeResult prefixes its phone
     * with the returned code and then adds it.
     */
    private var pendingContact: Contact? = null

    /**
     * Pide permisos
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->

        onPermissionResult(isGranted)
    }

    /**
     * Selecciona un contacto
     */
    private val pickContactLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        onContactPicked(result)
    }

    /**
     * Pide un country phone code(+1, + 54, etc)
     */
    private val phoneCodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        onPhoneCodeResult(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate<ListScreenBinding2>(
            inflater,
            R.layout.fragment_trusted_contacts,
            container,
            false
        )
        copies = StringCache.getInstance()
        binding.resolver = copies

        // The view model reports UI events through the function properties assigned below, not
        // through return values. Each one is wired to a dialog or action method of this fragment.
        viewModel = TrustedContactsViewModel.factory.create(this)
        viewModel.dismissAction = this::showProgress
        // Each emission of the contact list refreshes the adapter and may show the pending phone
        // dialog. The observer is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.contacts.observe(viewLifecycleOwner) {
            refreshAdapter()
        }
        viewModel.showFailDialog = ::showFailDialog
        viewModel.showConfirmDialog = ::showAddMoreDialog
        // addTrustedPhone starts the add flow in addTrustPhone, which checks the contacts
        // permission first.
        viewModel.addTrustedPhone = ::addTrustPhone
        viewModel.showDeleteProtectorDialog = ::showDeleteProtectorDialog
        viewModel.showNotRegisteredInvitation = ::showNotRegisteredInvitation
        viewModel.showSendInvitationDialog = ::showSendInvitationDialog
        viewModel.showRemoveFromGroupDialog = ::showRemoveFromGroupDialog

        binding.listModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.logoImage.setOnClickListener {

            onNavigateBackClick(it)
        }

        // Registers the observer that shows the added-contact bottom sheet.
        observeSelectedPhone()

        return binding.root
    }

    /**
     * The values 3, 4 and 5 are also the requestCode values passed to the dialogs built further
     * down. Code 2 from the add-more dialog has no branch here.
     */
    override fun onActionButton(tag: Int, dialog: AppCompatDialogFragment) {
        super.onActionButton(tag, dialog)

        when (tag) {

            3 -> viewModel.removeFromGroup()

            4 -> {

                // selectedContact is set by showRemoveFromGroupDialog. When it or its phone is
                // null, an empty number is passed to the chat helper.
                val phoneNumber: String? = viewModel.selectedContact?.phone
                openWhatsAppChat(requireContext(), phoneNumber ?: "")
            }
            5 -> viewModel.deleteProtector()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called by the chooser dialog once one phone of a multi-phone contact is picked. After
     * dismissing the dialog, the chosen entry goes through the same country code check as a
     * single-phone contact.
     */
    override fun onContactSelected(contactSelected: Contact) {
        selectContactsDialog.dismiss()

        // False means the country code screen was launched, and onPhoneCodeResult will add the
        // contact later.
        if (ensureCountryCode(contactSelected)) {

            viewModel.addContact(ContactMapper.toTrustPhone(contactSelected))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Añade un contacto de confianza. Pide permisos de contactos
     */
    private fun addTrustPhone() {

        // When permission is already granted, the system picker opens directly. Otherwise the
        // permission request runs, and on a grant onPermissionResult calls this method again,
        // which then takes this first branch.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            )
            == PackageManager.PERMISSION_GRANTED
        ) {

            // ACTION_PICK on the contacts URI returns the chosen contact's URI in
            // result.data.data, which onContactPicked reads.
            val intent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            )
            pickContactLauncher.launch(intent)
        } else {

            requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun observeSelectedPhone() {

        // Every emission shows a new bottom sheet titled with the contact's name. Its negative
        // button sends the invitation text to that contact's phone, and its positive listener does
        // nothing here.
        viewModel.contactUpdates.observe(viewLifecycleOwner) {

            val bottomSheet = InfoBottomSheet.newInstance(
                R.drawable.ic_protectors,
                copies.formatString(getString(R.string.s_id_protector_added_to_group), it.name),
                copies.getTranslation(getString(R.string.s_id_sos_warning_shared_dialog)),
                copies.getTranslation(getString(R.string.s_id_exit)),
                copies.getTranslation(getString(R.string.s_id_send_message_to_protector)),
                negativeListener = {

                    sendWhatsAppMessage(
                        it.phone,
                        copies.getTranslation(getString(R.string.s_id_sos_protector_invitation_message))
                    )
                },
                positiveListener = {

                },
            )
            bottomSheet.show(childFragmentManager, "customBottomSheet")
        }
    }

    private fun showPendingPhoneDialog() {

        // Shows the not-added dialog for a phone passed in the fragment arguments under
        // extra_phone_number. Both keys are removed afterwards, so later list refreshes find
        // nothing and skip it.
        arguments?.apply {

            // Inside apply, getString with a key reads from the Bundle, while getString with a
            // resource id resolves to the fragment's resource lookup.
            val pendingPhone = getString("extra_phone_number")
            pendingPhone?.let {

                Dialog()
                    .text(
                        String.format(
                            StringCache.getInstance()
                                .getTranslation(getString(R.string.s_id_contact_not_added_info)),
                            it
                        )
                    )
                    .possitiveButton(
                        StringCache.getInstance().getTranslation(getString(R.string.s_id_ok)))
                    .layout(R.layout.dlg_info)
                    .let {
                        ActionDialogFragment.newInstance(it)
                            .show(childFragmentManager, requireActivity().localClassName)
                    }
            }
        }

        this.arguments?.remove("extra_phone_number")
        this.arguments?.remove("extra_show_registered_dialog")
    }

    private fun onContactPicked(result: ActivityResult) {

        // Cancelled picks and a null contact URI are ignored.
        if (result.resultCode == Activity.RESULT_OK) {

            val contactUri = result.data?.data

            contactUri?.let {

                val resolver = requireActivity().contentResolver
                // readContactPhones may return null or an empty list, and both lead to the
                // no-phone dialog below.
                val contacts = resolver.readContactPhones(it)

                when {
                    !contacts.isNullOrEmpty() -> {

                        // With several numbers for one contact, the chooser dialog takes over and
                        // calls onContactSelected with the chosen one. With exactly one, it goes
                        // straight to the country code check.
                        if (contacts.size > 1) {
                            selectContactsDialog =
                                AlertItem.SelectContactsDialogCompanion.newInstance(
                                    this,
                                    contacts
                                )
                            selectContactsDialog.show(
                                childFragmentManager,
                                requireActivity().localClassName
                            )

                        } else {

                            if (ensureCountryCode(contacts[0])) {
                                viewModel.addContact(ContactMapper.toTrustPhone(contacts[0]))
                            }
                        }
                    }
                    else -> {
                        Dialog()
                            .text(
                                StringCache.getInstance()
                                    .getTranslation(getString(R.string.s_id_contact_has_no_phone))
                            )
                            .possitiveButton(
                                StringCache.getInstance().getTranslation(
                                    getString(R.string.s_id_ok)
                                )
                            )
                            .let {
                                ActionDialogFragment
                                    .newInstance(it)
                                    .show(childFragmentManager, requireActivity().localClassName)
                            }
                    }
                }
            }
        }
    }

    private fun ensureCountryCode(contact: Contact): Boolean {

        // Returns true when the number already carries an international prefix: "+34600111222" and
        // "0034600111222" pass unchanged. A number like "600111222" is stored in pendingContact,
        // the country code screen opens, and false tells the caller not to add it yet.
        return if (contact.phone.startsWith("00") || contact.phone.startsWith("+")) {

            true
        } else {

            pendingContact = contact
            launchPhoneCodeActivity(contact)
            false
        }
    }

    private fun openPermissionsInfo() {

        val intent = Intent(requireContext(), SosPermissionsInfoActivity::class.java)
        intent.putExtra("extra_permissions_contacts", true)
        // FLAG_ACTIVITY_NEW_TASK starts the permissions info screen in a new task. The boolean
        // extra selects its contacts case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * The view argument is not used. The back press goes through the activity's dispatcher, so
     * registered back callbacks run first.
     */
    private fun onNavigateBackClick(v: View) {

        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun sendWhatsAppMessage(phoneNumber: String, message: String) {

        try {
            val url = "https://wa.me/${phoneNumber.replace("+", "")}?text=${Uri.encode(message)}"
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                // Restricting the intent to this package makes startActivity throw when the app is
                // missing. The catch below then shows a short toast instead of crashing.
                setPackage("com.whatsapp") // fuerza abrir WhatsApp si está instalado
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "No se pudo abrir WhatsApp", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onPhoneCodeResult(result: ActivityResult) {

        // Only acts when the code screen returned RESULT_OK and a contact is pending.
        if (result.resultCode == Activity.RESULT_OK && pendingContact != null) {

            val previousIndex = result.data?.getStringExtra("extra_current_phone_code")
            // The returned code is prefixed as text, so code "+34" and phone "600111222" give
            // "+34600111222". The pending contact object itself is changed before being mapped.
            pendingContact?.phone = "$previousIndex${pendingContact?.phone}"
            viewModel.addContact(ContactMapper.toTrustPhone(pendingContact as Contact))
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {

        // The permission outcome is stored in isProtector before branching. A grant re-enters
        // addTrustPhone, which now passes the check and opens the picker, while a denial opens the
        // permissions info screen.
        viewModel.isProtector.value = isGranted
        if (isGranted) {

            addTrustPhone()
        } else {

            openPermissionsInfo()
        }
    }

    private fun launchPhoneCodeActivity(contact: Contact) {

        // Passes the contact name to the code screen. Its result returns through phoneCodeLauncher
        // to onPhoneCodeResult.
        val intent = Intent(requireActivity(), PhoneCodeActivity::class.java)
        intent.putExtra("extra_current_name_phone_code", contact.name)
        phoneCodeLauncher.launch(intent)
    }

    private fun showAddMoreDialog(phoneNumber: String) {

        // These callbacks come from the view model and may fire after the fragment is detached,
        // when requireActivity and childFragmentManager would throw. The same isAdded guard
        // appears in the other dialog builders.
        if (!isAdded)
            return

        // Title and text both insert the phone number. requestCode 2 has no branch in
        // onActionButton's when block.
        Dialog()
            .layout(R.layout.dlg_sos_warning)
            .title(
                String.format(
                    copies.getTranslation(getString(R.string.s_id_protector_added_to_group)),
                    phoneNumber
                )
            )
            .text(
                String.format(
                    copies.getTranslation(getString(R.string.s_id_sos_warning_shared)),
                    phoneNumber
                )
            )
            .requestCode(2)
            .negativeButton(copies.getTranslation(getString(R.string.s_id_add_more)))
            .possitiveButton(copies.getTranslation(getString(R.string.s_id_ok_sos_warning_shared)))
            .let {
                ActionDialogFragment.newInstance(
                    it
                ).show(childFragmentManager, requireActivity().localClassName)
            }
    }

    private fun showDeleteProtectorDialog(item: TrustPhone) {

        // A null display name shows no dialog. The return inside let leaves the whole function,
        // because let is inline.
        viewModel.displayNameFor(item)?.let { name ->

            if (!isAdded)
                return

            // requestCode 3 is handled in onActionButton, which calls viewModel.removeFromGroup.
            Dialog()
                .title(
                    String.format(
                        copies.getTranslation(getString(R.string.s_id_remove_permission_question)),
                        name
                    )
                )
                .requestCode(3)
                .possitiveButton(copies.getTranslation(getString(R.string.s_id_delete)))
                .negativeButton(copies.getTranslation(getString(R.string.s_id_cancel)))
                .let {
                    ActionDialogFragment.newInstance(
                        it
                    ).show(childFragmentManager, requireActivity().localClassName)
                }
        }
    }

    private fun showFailDialog(text: String) {

        if (!isAdded)
            return

        // Single-button info dialog. Its text arrives already built from the view model, so it is
        // not translated here.
        Dialog()
            .layout(R.layout.dlg_info)
            .text(text)
            .possitiveButton(copies.getTranslation(getString(R.string.s_id_ok)))
            .let {
                ActionDialogFragment.newInstance(
                    it
                ).show(childFragmentManager, requireActivity().localClassName)
            }
    }

    private fun showNotRegisteredInvitation(phone: String?) {

        // A null phone shows nothing.
        if (phone == null || !isAdded)
            return

        // requestCode 4 makes onActionButton open a chat with viewModel.selectedContact, which
        // this method does not set.
        Dialog()
            .layout(R.layout.dlg_sos_warning)
            .title(
                String.format(
                    copies.getTranslation(getString(R.string.s_id_protector_not_added_to_group)),
                    phone
                )
            )
            .text(
                String.format(
                    copies.getTranslation(getString(R.string.s_id_send_message_invitation)),
                    phone
                )
            )
            .requestCode(4)
            .negativeButton(copies.getTranslation(getString(R.string.s_id_cancel_invitation)))
            .possitiveButton(copies.getTranslation(getString(R.string.s_id_exit)))
            .let {
                ActionDialogFragment.newInstance(
                    it
                ).show(childFragmentManager, requireActivity().localClassName)
            }
    }

    private fun showRemoveFromGroupDialog(item: TrustPhone) {

        viewModel.displayNameFor(item)?.let { name ->

            if (!isAdded)
                return

            // Stored on the view model before the dialog appears. The requestCode 5 handler calls
            // viewModel.deleteProtector with no argument, and tag 4 reads this same field.
            viewModel.selectedContact = item

            Dialog()
                .title(
                    String.format(
                        copies.getTranslation(getString(R.string.s_id_remove_sos_title)), name
                    )
                )
                .text(
                    String.format(
                        copies.getTranslation(getString(R.string.s_id_remove_sos_question)),
                        name
                    )
                )
                .requestCode(5)
                .possitiveButton(copies.getTranslation(getString(R.string.s_id_delete)))
                .negativeButton(copies.getTranslation(getString(R.string.s_id_cancel)))
                .let {
                    ActionDialogFragment.newInstance(
                        it
                    ).show(childFragmentManager, requireActivity().localClassName)
                }
        }
    }

    private fun showSendInvitationDialog(it: TrustPhone) {

        if (!isAdded)
            return

        // Same bottom sheet layout as the added-contact one. Here the negative button opens the
        // chat with an empty message, so the link ends in ?text= with nothing after it.
        val bottomSheet = InfoBottomSheet.newInstance(
            R.drawable.ic_protectors,
            copies.formatString(
                getString(R.string.s_id_phone_not_registered),
                it.name
            ),
            copies.formatString(
                getString(R.string.s_id_usuario_no_registrado_mensaje),
                it.name
            ),
            copies.getTranslation(getString(R.string.s_id_exit)),
            copies.getTranslation(getString(R.string.s_id_send_invitation)),
            negativeListener = {

                sendWhatsAppMessage(
                    it.phone,
                    ""
                )
            },
            positiveListener = {

            },
        )
        bottomSheet.show(childFragmentManager, "customBottomSheet")
    }

    private fun refreshAdapter() {

        // The adapter is created on the first emission and reused afterwards.
        if (binding.itemList.adapter == null) {
            binding.itemList.adapter =
                ZallaRelAdapter(requireContext(), viewModel)
        }

        // Runs on every refresh, but showPendingPhoneDialog removes its argument, so the dialog
        // appears only while that key is present. submitList is followed by notifyDataSetChanged,
        // which redraws every row.
        showPendingPhoneDialog()
        (binding.itemList.adapter as ZallaRelAdapter).submitList(viewModel.contacts.value)
        (binding.itemList.adapter as ZallaRelAdapter).notifyDataSetChanged()
    }
}
