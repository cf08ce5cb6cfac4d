package app.action2

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.FileSizeUnit
import com.zoho.desk.platform.proto.type.TypedValue

import java.io.ByteArrayOutputStream
import java.io.File
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString

object ParamUtils {

    /**
     * Runs a file-related system method (read, write, delete, existence check,
     * storage clear, name, path, data, text, MIME type and size lookups) and
     * reports the outcome through the handler.
     */
    fun executeFileMethod(
        method: ZPSystemMethod,
        context: Context,
        basePath: String,
        params: CarouselParams,
        handler: ActionHandler2
    ): TypedValue? {

        return when {

            // ReadFile
            method.readFile != null -> {

                val path =
                    params(method.readFile?.filePath)?.stringValue

                if (path.isNullOrEmpty()) {

                    return TypedValue().apply {

                        handler(
                            "filePath should be a valid string",
                            this
                        )
                    }
                }

                try {

                    val file =
                        resolveFile(
                            context,
                            basePath,
                            path
                        )

                    if (!file.exists()) {

                        return TypedValue().apply {

                            handler(
                                "File not found at path: $path",
                                this
                            )
                        }
                    }

                    val uri =
                        Uri.fromFile(file)

                    return TypedValue(
                        fileValue = com.zoho.desk.platform.proto.type.File(
                            value_ = uri.toString()
                                .encodeUtf8(),
                            fileName =
                                file.name,
                            filePath = path
                        )
                    ).also {

                        handler(
                            null,
                            it
                        )
                    }

                } catch (e: Exception) {

                    return TypedValue().apply {

                        handler(
                            "Error reading file: ${e.message}",
                            this
                        )
                    }
                }
            }

            // WriteToFile
            method.writeToFile != null -> {

                val path =
                    params(method.writeToFile?.filePath)?.stringValue

                val contentValue = params(method.writeToFile?.content)

                // Extract actual value from TypedValue
                val content: String? =
                    contentValue?.let {

                        it.stringValue
                            ?: it.boolValue?.toString()
                            ?: it.intValue?.toString()
                            ?: it.doubleValue?.toString()
                            ?: it.longValue?.toString()
                            ?: it.floatValue?.toString()
                            ?: it.jsonArray?.toString()
                            ?: it.jsonObject?.toString()
                    }

                val fileInput = contentValue?.fileValue

                // Raw bytes are only used when no file input is given
                val bytes = if (fileInput == null && contentValue != null) {
                    (contentValue.byteValue
                        ?: contentValue.fileValue?.value_?.takeIf { it != ByteString.EMPTY })
                        ?.toByteArray()
                        ?: contentValue.fileValue?.fileName?.let {
                            val uri =
                                com.google.common.reflect.a_2.s(
                                    contentValue.fileValue?.fileName,
                                    contentValue.fileValue?.filePath
                                )

                            File(uri).readBytes()
                        }
                } else {
                    null
                }


                if (path.isNullOrEmpty()) {

                    return TypedValue().apply {

                        handler(
                            "filePath should be a valid string",
                            this
                        )
                    }
                }

                if (content == null && bytes == null && fileInput == null) {
                    return TypedValue().apply {
                        handler("content should be a valid string", this)
                    }
                }

                try {

                    val file =
                        resolveFile(
                            context,
                            basePath,
                            path
                        )

                    // Ensure parent directories exist
                    file.parentFile?.mkdirs()

                    when {

                        fileInput != null -> {

                            copyFileContent(
                                context,
                                fileInput,
                                file
                            )
                        }

                        bytes != null -> {
                            file.writeBytes(bytes)
                        }

                        content != null -> {

                            file.writeBytes(
                                content.toByteArray()
                            )

                        }
                    }

                    return TypedValue(
                        boolValue = true
                    ).also {
                        handler(null, it)
                    }

                } catch (e: Exception) {

                    return TypedValue(
                        boolValue = false
                    ).also {

                        handler(
                            "Error writing file: ${e.message}",
                            it
                        )
                    }
                }
            }

            // DeleteFile
            method.deleteFile != null -> {
                val fileName = params(method.deleteFile?.filePath)?.stringValue
                return if(fileName.isNullOrEmpty()) {
                    TypedValue().apply {
                        handler("filePath should be a valid string", this)
                    }
                }else{
                    try{
                        val filesDir = context.filesDir
                        val filePath = com.google.common.reflect.a_2.s(fileName.trim(), basePath)
                        val file = File(filesDir, filePath)
                        if(isWithinDir(filesDir, file) && file.exists()){
                            file.delete()
                            TypedValue(boolValue = true)
                        }else{
                            TypedValue(boolValue = false).also{
                                handler("The specified file does not present in the filesDir", null)
                            }
                        }



                    }catch (e: Exception){
                        TypedValue().also {
                            handler("Exception occured while trying to delete the file. Message: ${e.message}", null)
                        }
                    }
                }
            }

            // CheckFileExists
            method.checkFileExists != null -> {
                val fileName = params(method.checkFileExists?.filePath)?.stringValue
                return if(fileName.isNullOrEmpty()) {
                    TypedValue().apply {
                        handler("filePath should be a valid string", this)
                    }
                }
                else{
                    val filesDir = context.filesDir
                    val filePath = com.google.common.reflect.a_2.s(fileName.trim(), basePath)
                    val file = File(filesDir, filePath)
                    TypedValue(boolValue = isWithinDir(filesDir, file) && file.exists())
                }
            }

            // ClearFileStorage
            method.clearFileStorage != null -> {
                val filesDir = context.filesDir ?: throw Exception("Unable to get the files dir")
                val result = deleteRecursively(filesDir)
                TypedValue(boolValue = result).also {
                    if (!result) handler("Something went wrong while deleting the filesDir",null)
                }
            }

            // GetFileName
            method.getFileName != null -> {
                val fileInput = params(method.getFileName?.file_)?.fileValue?:null
                fileInput?: return TypedValue().also { handler("File input is null. Therefore returning null",null) }
                TypedValue(
                    stringValue = fileInput.fileName
                ).also { handler(null,it) }
            }

            // GetFilePath
            method.getFilePath != null -> {
                val fileInput = params(method.getFilePath?.file_)?.fileValue?:null
                fileInput?: return TypedValue().also { handler("File input is null. Therefore returning null",null) }
                TypedValue(
                    stringValue = fileInput.filePath
                ).also { handler(null,it) }
            }

            // GetFileData
            method.getFileData != null -> {
                val fileInput = params(method.getFileData?.file_)?.fileValue?: return TypedValue().also { handler("File input is null. Therefore returning null",null) }
                TypedValue(
                    byteValue =
                    (context.contentResolver
                        .openInputStream(com.google.common.reflect.a_2.T(fileInput, context))
                        ?: throw IllegalArgumentException("Cannot open URI"))
                        .use { inputStream ->


                            val buffer = ByteArrayOutputStream(maxOf(8192,inputStream.available()))


                            inputStream.copyTo(buffer, 8192)


                            buffer.toByteArray()
                        }.toByteString())
                    .also {
                        handler(null, it)
                    }
            }

            // ReadDocumentAsText
            method.readDocumentAsText != null -> {

                val fileInput =
                    params(method.readDocumentAsText?.file_)?.fileValue

                val filePathInput =
                    params(method.readDocumentAsText?.filePath)?.stringValue

                // Validate input
                if (
                    fileInput?.filePath == null &&
                    filePathInput == null
                ) {

                    return TypedValue().apply {

                        handler(
                            "Invalid file path",
                            null
                        )
                    }
                }

                // Resolve path
                var path: String? =
                    com.google.common.reflect.a_2.s(
                        fileInput?.fileName,
                        fileInput?.filePath
                    )

                if (path.isNullOrBlank()) {

                    path = null
                }

                if (path == null) {
                    path = filePathInput
                }

                // Validate final path
                if (path.isNullOrEmpty()) {

                    return TypedValue().apply {

                        handler(
                            "filePath should be a valid string",
                            this
                        )
                    }
                }

                try {

                    val file =
                        resolveFile(
                            context,
                            basePath,
                            path
                        )

                    // Check file existence
                    if (!file.exists()) {

                        return TypedValue().apply {

                            handler(
                                "File not found at path: $filePathInput",
                                this
                            )
                        }
                    }

                    // Read file as text/bytes
                    val content =
                        file.readBytes()
                            .toByteString()
                            .utf8()

                    return TypedValue(
                        stringValue = content
                    ).also {

                        handler(
                            null,
                            it
                        )
                    }

                } catch (e: Exception) {

                    return TypedValue().apply {

                        handler(
                            "Error reading file: ${e.message}",
                            this
                        )
                    }
                }
            }

            // GetMimeTypeFromFile
            method.getMimeTypeFromFile != null -> {

                val fileInput =
                    params(method.getMimeTypeFromFile?.file_)?.fileValue
                        ?: return TypedValue().also {

                            handler(
                                "File input is null",
                                it
                            )
                        }

                // Extract extension from filename
                val extension =
                    fileInput.fileName
                        .substringAfterLast(
                            '.',
                            ""
                        )

                if (extension.isEmpty()) {

                    return TypedValue(
                        stringValue = "*/*"
                    ).also {

                        handler(
                            null,
                            it
                        )
                    }
                }

                // Resolve MIME type
                val mimeType =
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(
                            extension.lowercase()
                        )
                        ?: "*/*"

                // Return resolved MIME type
                TypedValue(
                    stringValue = mimeType
                ).also {

                    handler(
                        null,
                        it
                    )
                }
            }

            // GetMimeTypeFromExtension
            method.getMimeTypeFromExtension != null -> {
                //getMimeTypeFromExtension
                val extension =
                    params(method.getMimeTypeFromExtension?.extension)?.stringValue
                        ?.takeIf { it.isNotEmpty() }
                        ?: return TypedValue().also {
                            handler("extension should be a non-null string type",it)
                        }

                // Normalize extension
                val ext = extension
                    .removePrefix(".")
                    .lowercase()

                // Resolve mime type
                val mimeType =
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(ext)
                        ?: "*/*"

                // Return result
                TypedValue(
                    stringValue =mimeType
                ).also {
                    handler(null,it)
                }
            }

            // GetFileSize
            method.getFileSize != null -> {
                val fileInput = params(method.getFileSize?.file_)?.fileValue
                    ?: return TypedValue().also { handler("File input is null", it) }

                try {
                    val value = fileInput.value_?.takeIf { it != ByteString.EMPTY }
                    val fileSize = when{
                        value != null -> {
                            val uri = Uri.parse(value.utf8())
                            // Try content:// scheme first
                            context.contentResolver?.openFileDescriptor(uri, "r")?.use {
                                it.statSize
                            } ?: run {
                                val path = uri.path ?: ""
                                val file = File(path)
                                if (file.exists()) file.length() else -1L
                            }
                        }
                        else -> {
                            val uri = com.google.common.reflect.a_2.s(fileInput.fileName,fileInput.filePath)
                            val file = File(uri)
                            if(file.exists()) file.length() else -1L
                        }
                    }

                    if (fileSize < 0) {
                        return TypedValue().also { handler("File not found", it) }
                    }

                    // Ordinals 1, 2 and 3 scale to kilobytes, megabytes and gigabytes
                    val sizeInUnit: Double = when ((method.getFileSize?.unit ?: FileSizeUnit.BYTES).ordinal) {
                        1 -> fileSize / 1024.0
                        2 -> fileSize / (1024.0 * 1024.0)
                        3 -> fileSize / (1024.0 * 1024.0 * 1024.0)
                        else -> fileSize.toDouble()
                    }

                    TypedValue(doubleValue = sizeInUnit).also { handler(null, it) }

                } catch (e: Exception) {
                    TypedValue().also { handler("Error getting file size: ${e.message}", it) }
                }
            }

            else -> null
        }
    }

    private fun isWithinDir(baseDir: File, file: File): Boolean {
        val base = baseDir.canonicalPath
        val target = file.canonicalPath
        return target == base || target.startsWith(base + File.separator)
    }

}
