/*
 * Implemented by whatever supplies the brand's BrandHelper through getBrandHelper.
 */
package com.fennenex.browser.branding;

public interface BrandedApplication {
    public BrandHelper getBrandHelper();
}
