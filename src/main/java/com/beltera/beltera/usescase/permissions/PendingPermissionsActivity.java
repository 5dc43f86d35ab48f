package com.beltera.beltera.usescase.permissions;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.service.ApiService;

import app.ui.BaseActivity;

import app.ui.binding.PermissionBaseBinding2;

import adapters.AlertContextKt;
import adapters.CommonUtilsKt;
import adapters.StringCache;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Permission;
import com.beltera.domain.model.dto.PermissionType;
import com.beltera.beltera.foregroundservice.ForegroundService;
import com.beltera.beltera.usescase.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 *  Mantiene el flujo de permisos y concentra todas las validaciones que el usuario debe
 *  cumplir antes de acceder a la experiencia principal.
 */

public final class PendingPermissionsActivity extends BaseActivity {
    public PermissionBaseBinding2 binding;
    private final int permissionRequestCode = 1001;
    private ArrayList pendingPermissions;
    private ArrayList missingPermissions = new ArrayList();
    public PermissionInfoViewModel viewModel;
    private ActivityResultLauncher permissionLauncher;
    public StringCache copies;

    /**
     * These static bridges let the function reference classes in this package reach the private
     * methods below.
     */
    public static final void goToNextScreen(PendingPermissionsActivity pendingpermissionsactivity) {
        pendingpermissionsactivity.navigateToMain();
    }

    public static final void requestCurrentPermission(PendingPermissionsActivity pendingpermissionsactivity, PermissionType permissionType) {
        pendingpermissionsactivity.launchRuntimeRequest(permissionType);
    }

    public static final void addNeededPermissions(PendingPermissionsActivity pendingpermissionsactivity) {
        pendingpermissionsactivity.checkPermissions();
    }

    /**
     * Order matters here. The binding must be set before any getBinding() call, and
     * checkPermissions runs before the subtitle so the count is current. registerForActivityResult
     * must run before the activity reaches STARTED.
     */
    @Override
    public void setupViews() {
        ViewDataBinding viewdatabinding = DataBindingUtil.setContentView(
                this, 2131558439
        );
        Intrinsics.checkNotNullExpressionValue(viewdatabinding, "setContentView(...)");
        setBinding((PermissionBaseBinding2)viewdatabinding);

        // Establecido de ViewModel con el patrón FACTORY
        setViewModel(PermissionInfoViewModel.FACTORY.create(this));

        // inicialización de las propiedas para informar al binder con los datos que se mostraran en el xml
        setCopies(StringCache.Companion.getInstance());
        getBinding().setStringResolver(getCopies());
        getBinding().setPermissionsViewModel(this);
        getBinding().setPermissionUseCase(getViewModel());

        // para que el viewmodel se conecte con la vista
        getBinding().setLifecycleOwner (this);

        // aplico un filtro para determinar cuando se he llegado desde otra vista
        boolean flag = !getIntent().getBooleanExtra("extra_back_to_home", false);
        getBinding().setSelected(flag);

        // comprobación de permisos a controlar
        this.checkPermissions();

        // The step counter starts at 1. checkPermissions does not touch it; only a fully granted
        // result increments it.
        getViewModel().getCurrentStep().setValue(1);

        // Only the single RUNTIME entry can be added, so the subtitle is always "0" or "1".
        getBinding().setSubtitle(String.valueOf(missingPermissions.size()));

        // Realiza un seguimiento de las viestas para el control de estados
        this.observeViewModel();

        // callback para navegar hasta la pantalla siguiente
        getViewModel().setGoToNextScreen(new GoToNextScreenRef(this));

        // registra el launcher para la solicitud de permisos
        this.registerPermissionLauncher();

    }

    /**
     * These getters throw if read before setupViews assigns the field. The null return is never
     * reached because the throw call does not return.
     */
    public PermissionBaseBinding2 getBinding() {
        PermissionBaseBinding2 binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public StringCache getCopies() {
        StringCache copies = this.copies;
        if (copies != null) {
            return copies;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            return null;
        }
    }

    public PermissionInfoViewModel getViewModel() {
        PermissionInfoViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            return null;
        }
    }

    /**
     * Setters reject null, so a field is either unset (and its getter throws) or holds a value.
     */
    public void setBinding(PermissionBaseBinding2 binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public void setCopies(StringCache copies) {
        Intrinsics.checkNotNullParameter(copies, "<set-?>");
        this.copies = copies;
    }

    public void setViewModel(PermissionInfoViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    /**
     * Recalcula los permisos faltantes. Si no falta ninguno arranca el servicio en primer plano
     * y muestra el botón de continuar; si falta alguno lo muestra en la vista.
     */
    private final void checkPermissions() {
        // Clearing first keeps repeated calls from the result handler and the previous-screen
        // callback from stacking duplicate entries.
        this.missingPermissions.clear();    // limpieza previa de la lista de permisos faltantes
        this.addRuntimePermission();        // Agrego solo permisos faltantes del SO

        // Si está vacía es porque no quedan permisos faltantes
        if (this.missingPermissions.isEmpty()) {
            Context context = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

            // Ahora no faltan y arranca el servicio en primer plano
            this.startService (
                    new Intent(this.getApplicationContext(), ForegroundService.class)
            );

            AlertContextKt.scheduleNotificationVisibleAlarm(this);

            new ApiService().setHasPendingPermissions(context, false);

            this.getBinding().positiveButton.setVisibility(View.VISIBLE);

        } else {
            // si faltan permisos por habilitar entonces:
            // despacha el observer pasando el valor del permiso
            getViewModel().updateIcon(
                    ((Permission) CollectionsKt.last(this.missingPermissions)).getType()
            );

            // lo aplica al binding
            getBinding().setPermission((Permission) CollectionsKt.last(this.missingPermissions));
        }
    }

    /**
     * Añade el permiso de tipo RUNTIME a los faltantes si falta algún permiso del SO.
     */
    private final void addRuntimePermission() {
        // One entry stands for all missing OS permissions; only whether the returned array is
        // empty matters.
        if (AlertContextKt.getMissingPermissions(this).length != 0) {

            Permission permission = new Permission(
                    getCopies().getTranslation(this.getString(2131951785)),
                    getCopies().getTranslation (this.getString(2131951786)),
                    PermissionType.RUNTIME
            );

            this.missingPermissions.add(permission);
        }
    }

    /**
     * Registra el evento de fin de permisos y abre MainActivity.
     */
    private final void navigateToMain() {
        AlertContextKt.sendAnalyticsEvents(this, "SAFY_EVENT_fin_permisos");

        Intent mainIntent = new Intent(this, MainActivity.class);
        // Abre MainActivity en una tarea nueva, limpiando la tarea anterior
        mainIntent.addFlags (
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );

        this.startActivity(mainIntent);
    }

    /**
     * Conecta los callbacks del ViewModel con esta actividad.
     */

    private final void observeViewModel() {

        // The previous-screen callback re-runs the permission check; it does not navigate back.
        this.getViewModel().setGoToPreviousScreen(new AddNeededPermissionsRef(this));

        this.getViewModel().setRequestCurrentPermission(new RequestPermissionRef(this));
    }

    /**
     * Registra el launcher para solicitar varios permisos del SO.
     */

    private final void registerPermissionLauncher() {
        // The launcher stays null until this runs, and launchRuntimeRequest does nothing while it
        // is null.
        this.permissionLauncher = this.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> handlePermissionResult(this, result)
        );
    }

    /**
     * Maneja el resultado de los permisos cuando se dispara el callback
     */
    private static final void handlePermissionResult (
            PendingPermissionsActivity activity,
            Map it
    ) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        Collection collection = activity.pendingPermissions;

        // pregunta si hay permisos pendientes del SO
        if (collection == null || collection.isEmpty()) {
            // pregunta si entre los permisos hay alguno denegado del SO
            if (it.containsValue(false)) {
                // busca el primer permiso denegado
                Iterator iterator = it.entrySet().iterator();
                Map.Entry entry;
                // This finds the first entry whose value is false, in the map's iteration order.
                // containsValue(false) already guarantees one exists, so the throw is not reached.
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    entry = (Map.Entry) iterator.next();
                } while ((Boolean) entry.getValue());

                activity.openPermissionInfo((String) entry.getKey());
            } else {
                // todos concedidos: avanza el paso y vuelve a comprobar
                CommonUtilsKt.incrementLiveValue(activity.getViewModel().getCurrentStep());
                activity.checkPermissions();
            }
        } else {
            // Remover de la lista
            ArrayList listRemoved = activity.pendingPermissions;
            if (listRemoved != null) {
                // remove(0) would throw on an empty list, but this branch is only entered when the
                // list is non-empty.
                listRemoved.remove(0);
            }
        }
    }

    /**
     *  Lanza la solicitud de permisos del SO cuando el tipo es RUNTIME.
     *
     *  @param permission PermissionType
     */

    private final void launchRuntimeRequest(PermissionType permission) {
        // Only RUNTIME starts a request. The missing permissions are recomputed at launch time,
        // not taken from the earlier check.
        switch (permission) {
            case RUNTIME:
                if (this.permissionLauncher != null) {
                    this.permissionLauncher.launch (
                            AlertContextKt.getMissingPermissions(this)
                    );
                }
            break;
            default:
            break;
        }
    }

    /**  Muestra información del permiso denegado
     *
     *  @param permission String
     */
    private final void openPermissionInfo(String permission) {
        // avisa los permisos faltantes
        Intent infoIntent = new Intent(this, SosPermissionsInfoActivity.class);

        // A permission not listed here still opens the info screen, just without any extra set.
        switch (permission) {

            case "android.permission.READ_PHONE_STATE":
                infoIntent.putExtra("extra_permissions_phone", true);
                break;
            case "android.permission.CAMERA":
                infoIntent.putExtra("extra_permissions_camera", true);
                break;
            case "android.permission.RECORD_AUDIO":
                infoIntent.putExtra("extra_permissions_audio", true);
                break;
            case "android.permission.POST_NOTIFICATIONS":
                infoIntent.putExtra("extra_permissions_notifications", true);
                break;
            case "android.permission.ACCESS_FINE_LOCATION":
                infoIntent.putExtra("extra_permissions_location", true);
                break;
            case "android.permission.BLUETOOTH_SCAN":
                infoIntent.putExtra("extra_permissions_bluetooth", true);
                break;
            default:
                break;

        }
        infoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        this.startActivity(infoIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only requestCode 1001 is handled. The background location request below reuses that
        // code, so its result also arrives here.
        if (requestCode == this.permissionRequestCode) {
            // Si se concedió la ubicación precisa, pide también la ubicación en segundo plano
            if (grantResults.length != 0 && grantResults[0] == 0) {

                if (ArraysKt.contains(permissions,"android.permission.ACCESS_FINE_LOCATION")) {
                    // Background location is requested separately and only on API 29 (Q) and
                    // later.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, permissionRequestCode);
                    }
                }
                else {
                    if (ArraysKt.contains(permissions,"android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        // la ubicación en segundo plano no requiere más pasos
                    }
                }
            }
        }
    }


}
