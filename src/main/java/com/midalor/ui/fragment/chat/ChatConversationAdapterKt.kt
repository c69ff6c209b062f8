package com.midalor.ui.fragment.chat
