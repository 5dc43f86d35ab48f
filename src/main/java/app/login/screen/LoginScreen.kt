package app.login.screen

import adapters.StringCache
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.beltera.beltera.R
import com.beltera.beltera.ui.screens.register.RegisterActivity
import com.beltera.beltera.ui.screens.register.RegisterViewModel

/**
 * Register step PHONE_AND_CODE: the dial code (picked in PhoneCodeActivity through
 * PhoneCodeContract), the phone number and the consent box. Continue is enabled while the view
 * model's form is valid and sends the session request (RegisterViewModel.login); a 409 there
 * leads to the login screen, a success to the NAME step.
 */
@Composable
fun LoginScreen(viewModel: RegisterViewModel) {
    val context = LocalContext.current
    val copies = StringCache.getInstance()
    var consent by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) { viewModel.setConsent(consent) }
    var formValid by remember { mutableStateOf(viewModel.formValid.value == true) }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<Boolean> { formValid = it == true }
        viewModel.formValid.observe(lifecycleOwner, observer)
        onDispose { viewModel.formValid.removeObserver(observer) }
    }
    // A cancelled picker (null) keeps the dial code as it was.
    val dialCodeLauncher = rememberLauncherForActivityResult(PhoneCodeContract()) { code ->
        if (code != null) viewModel.countryDialCode.value = code
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = copies.getTranslation(stringResource(R.string.phone_number_message)))
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(onClick = { (context as? RegisterActivity)?.let { dialCodeLauncher.launch(it) } }) {
                Text(text = viewModel.countryDialCode.value.ifEmpty { "+" })
            }
            Spacer(Modifier.padding(4.dp))
            OutlinedTextField(
                value = viewModel.phoneNumber.value,
                onValueChange = { viewModel.setPhoneNumber(it) },
                label = { Text(copies.getTranslation(stringResource(R.string.personal_data_phone_label))) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = consent, onCheckedChange = {
                consent = it
                viewModel.setConsent(it)
            })
            Text(text = copies.getTranslation(stringResource(R.string.accept)))
        }
        Button(
            onClick = { viewModel.login() },
            enabled = formValid,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = copies.getTranslation(stringResource(R.string.continue_text)))
        }
    }
}
