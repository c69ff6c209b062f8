package com.midalor.ui.fragment.camera
