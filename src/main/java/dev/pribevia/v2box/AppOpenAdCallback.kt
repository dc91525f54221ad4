package dev.pribevia.v2box

/** Told when an app-open ad has been shown and closed; the app does nothing more then. */
class AppOpenAdCallback : AngApplication.OnShowAdCompleteListener
