package com.beltera.domain.model.dto

/**
 * DTO holding parameters for services creation configuration.
 *
 * [baseUrl] - Base server path for REST services calls.
 * [buildType] - Build type of the application.
 * [app] - Indicates what application is using the services.
 * [apiKey] - Key for API calls.
 * [appVersionName] - Version name of the application using the services.
 * [certPinLeaf] - Pin of the leaf certificate.
 * [certPinBackup] - Backup certificate pin.
 */
data class ServiceConfigObject(
    val apiKey: String,
    val app: String,
    val appVersionName: String,
    val baseUrl: String,
    val buildType: String,
    val certPinLeaf: String,
    val certPinBackup: String)
