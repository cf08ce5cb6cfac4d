package com.zoho.gc.usecases
