/*
 * Exposes BaseFileProvider under this app's own provider class name, adding nothing.
 */
package com.ralvalor.stems.stems_file_provider;

import unnamed.BaseFileProvider;

public final class StemsFileProvider extends BaseFileProvider {}
