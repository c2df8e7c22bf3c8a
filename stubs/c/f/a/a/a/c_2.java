// Stands in for the link-preview library's callback (the name its callers use): a() before the fetch, b(content, isNull) after.
package c.f.a.a.a;

public interface c_2 {
    void a();

    void b(d_2 sourceContent, boolean isNull);
}
