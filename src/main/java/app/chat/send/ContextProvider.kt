package app.chat.send

import android.content.Context

class ContextProvider(val context: Context)
