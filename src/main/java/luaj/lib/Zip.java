/*
 * Compresses a file into a zip archive or extracts one with zip4j, setting the entry-name charset
 * to GBK either way. a_ picks the operation from the argument count and an optional fourth value,
 * and each method returns a status string.
 */
package luaj.lib;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import luaj.LuaValue;
import luaj.Varargs;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.util.Zip4jConstants;

final class Zip extends VarArgFunction {

    public Varargs UnZipFile(String source,String dest,String zippassword) {
        String out=null;
        try {
            File zipFile =new File(source);
            net.lingala.zip4j.core.ZipFile zfile = new net.lingala.zip4j.core.ZipFile(zipFile);
            zfile.setFileNameCharset("GBK");
            File destDir =new File(dest);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // The password is applied only to encrypted archives, so it has no effect on plain
            // ones.
            if (zfile.isEncrypted()) {
                zfile.setPassword(zippassword.toCharArray());
            }
            zfile.extractAll(dest);
            @SuppressWarnings("unchecked")
            List<net.lingala.zip4j.model.FileHeader> headerList = zfile.getFileHeaders();
            List<File> extractedFileList = new ArrayList<File>();
            for (net.lingala.zip4j.model.FileHeader fileHeader : headerList) {
                if (!fileHeader.isDirectory()) {
                    extractedFileList.add(new File(destDir, fileHeader.getFileName()));
                }
            }
            // out becomes the success string only if at least one non-directory entry exists. An
            // archive holding only directories leaves out null.
            for (File f : extractedFileList) {
                out="解压成功";
            }
        } catch (net.lingala.zip4j.exception.ZipException e) {
            out= "解压失败";
        }finally{
            // Returning from finally discards any exception not caught above, so runtime errors
            // also end here with whatever out holds.
            return LuaValue.m(out);
        }
    }
    public Varargs ZipFile(String source,String dest,String zippassword) {
        File sourceFile = new File(source);
        net.lingala.zip4j.model.ZipParameters parameters = new net.lingala.zip4j.model.ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        // An empty password leaves encryption off, and any other value turns on standard zip
        // encryption with that password.
        if (!zippassword.equals("")) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            parameters.setPassword(zippassword.toCharArray());
        }
        String out="压缩失败";
        try{
            ZipFile zipFile = new ZipFile(dest);
            zipFile.setFileNameCharset("gbk");							 
            zipFile.addFile(sourceFile, parameters);
            out="压缩成功";
        }catch (net.lingala.zip4j.exception.ZipException e) {
            out="压缩失败";
        }
        return LuaValue.m(out);
    }
    @Override
    public Varargs a_(Varargs args) {
        // Counts other than 3 or 4 give the count-mismatch message. A count of 3, or a fourth
        // value of "zip", compresses, and "unzip" extracts. Any other fourth value gives the
        // bad-operation message.
        return args.j_()!=3&&args.j_()!=4?LuaValue.m("参数数目不匹配！"):args.j_()!=3&&!args.r(4).equals("zip")?args.r(4).equals("unzip")?UnZipFile(args.r(1),args.r(2),args.r(3)):LuaValue.m("操作码不正确！"):ZipFile(args.r(1),args.r(2),args.r(3));
    }
}
